// Stand-in for a library drawable whose state is refreshed and redrawn from a posted runnable
// (refresh(boolean)). MultiTaskRunnable kind 16.
package drawables;

import android.graphics.drawable.Drawable;

public abstract class AnimatedStateDrawable extends Drawable {
    public abstract void refresh(boolean animate);
}
