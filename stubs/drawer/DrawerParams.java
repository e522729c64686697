// Stand-in for DrawerLayout.LayoutParams (drawerlayout 1.1.1), whose isPeeking flag is not public.
// MultiTaskRunnable kind 12.
package drawer;

import android.view.ViewGroup;

public class DrawerParams extends ViewGroup.LayoutParams {
    public boolean peeking;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
