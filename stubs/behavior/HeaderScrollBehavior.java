// Stand-in for Material's HeaderBehavior / AppBarLayout.BaseBehavior fling runnable state (scroller,
// setHeaderTopBottomOffset, the private snapToChildIfNeeded and findFirstScrollingChild), as used by
// app.dispatch2.DispatchTask kind 14.
package behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderScrollBehavior<V extends View> {
    public OverScroller scroller;

    public int setHeaderOffset(CoordinatorLayout parent, V header, int offset) {
        return 0;
    }

    public void G(CoordinatorLayout parent, V child) {
    }

    public static View D(CoordinatorLayout parent) {
        return null;
    }
}
