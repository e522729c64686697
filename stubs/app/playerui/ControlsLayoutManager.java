// Stand-in for media3-ui PlayerControlViewLayoutManager (package-private), as its overflow-button
// click body in app.dispatch2.ClickDispatcher kind 17 uses it.
package app.playerui;

import android.animation.ValueAnimator;

public class ControlsLayoutManager {
    public ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public void resetHideCallbacks() {
    }
}
