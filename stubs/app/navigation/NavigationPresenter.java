// Stand-in for the package-private state of Material's NavigationMenuPresenter, as read by
// dispatch3.LayoutChangeListener's default kind: behindStatusBar, headerLayout,
// topPaddingDefault (paddingTopDefault) and menuView.
package app.navigation;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.NavigationMenuPresenter;

public class NavigationPresenter extends NavigationMenuPresenter {
    public boolean behindStatusBar = true;
    public LinearLayout headerLayout;
    public int topPaddingDefault;
    public View menuView;
}
