// Stand-in for the inside of androidx.drawerlayout.widget.DrawerLayout (1.1.1) as its own peek
// runnable uses it: findDrawerWithGravity (f), getDrawerLockMode (j), closeDrawer(view, animate) (c)
// and the private mChildrenCanceledTouch flag (P_3). MultiTaskRunnable kind 12.
package drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class DrawerHost extends ViewGroup {
    public boolean P_3;

    public DrawerHost(Context context) {
        super(context);
    }

    public abstract View f(int gravity);

    public abstract int j(View drawer);

    public abstract void c(View drawer, boolean animate);
}
