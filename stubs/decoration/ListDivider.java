// Stand-in for recyclerview's DividerItemDecoration under the readable made-up name
// decoration.ListDivider; ATTRS = the divider attribute it reads (android.R.attr.listDivider).
package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ListDivider extends DividerItemDecoration {
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public ListDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
