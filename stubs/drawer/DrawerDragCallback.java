// Stand-in for DrawerLayout's private ViewDragCallback (drawerlayout 1.1.1): its drag helper, its
// gravity and its layout. MultiTaskRunnable kind 12.
package drawer;

import androidx.customview.widget.ViewDragHelper;

public class DrawerDragCallback {
    public ViewDragHelper dragHelper;
    public int gravity;
    public DrawerHost drawerLayout;
}
