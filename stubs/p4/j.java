// Stand-in for Material's TabLayout.TabView under its R8 name, with its content size (the real
// getContentWidth/getContentHeight are package-private). Only app.net.TabIndicatorHelper
// .indicatorBounds tests for it.
package p4;

import android.content.Context;
import android.widget.LinearLayout;

public class j extends LinearLayout {
    public int contentWidth;
    public int contentHeight;

    public j(Context context) {
        super(context);
    }
}
