// Stand-in for RecyclerView's FastScroller internals (recyclerview 1.2.1, package-private): the
// animation state and the show/hide animator. MultiTaskRunnable kind 24.
package recycler;

import android.animation.ValueAnimator;

public class ScrollbarAnimator {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
}
