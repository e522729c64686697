/*
 * Reacts to RecyclerView scroll callbacks with behaviour chosen by type. Types 0 and 4 keep an
 * hour or timeline list in step horizontally with the scrolled grid and then refresh an indicator.
 * Type 5 recomputes the scrollbar visibility, thumb position and thumb size on a
 * DismissClickListener. Types 1 and 3 detach themselves once scrolling goes idle and then call
 * their target, and type 2 forwards each scroll to b(). The target must match the type's cast.
 */
package app.dispatch;

import androidx.leanback.app.w_2;
import androidx.leanback.widget.B_2;
import androidx.leanback.widget.J;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;

import recycler.DismissClickListener;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final int type;
    public final Object target;

    public RecyclerScrollListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void ignoreScrollState(RecyclerView recyclerView, int i) {}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.type) {
            case 1: {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the action waits until scrolling stops
                // and, because the listener is then removed, it fires only once.
                if (i == 0) {
                    // The listener removes itself before acting on the target.
                    recyclerView.removeOnScrollListener(this);
                    w_2 host = (w_2) this.target;
                    if (!host.y0) {
                        host.t();
                    }
                    return;
                }
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                if (i == 0) {
                    J j = (J) this.target;
                    // Type 3 removes itself through the target's q field rather than through the
                    // recyclerView argument.
                    j.q.removeOnScrollListener(this);
                    j.E0();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0: {
                EpgActivity epgActivity = (EpgActivity) this.target;
                // Only dx is forwarded, so the hour list follows horizontal scrolling and ignores
                // vertical scrolling.
                epgActivity.hourList.scrollBy(dx, 0);
                EpgActivity.updateNowIndicator(epgActivity);
                return;
            }
            case 2: {
                ((B_2) this.target).b();
                return;
            }
            case 4: {
                EpgFragment epgFragment = (EpgFragment) this.target;
                epgFragment.timelineList.scrollBy(dx, 0);
                EpgFragment.updateTimeIndicator(epgFragment);
                return;
            }
            case 5: {
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                DismissClickListener dismissClickListener = (DismissClickListener) this.target;
                int computeVerticalScrollRange = dismissClickListener.recyclerView.computeVerticalScrollRange();
                int verticalLength = dismissClickListener.verticalViewLength;
                int threshold = dismissClickListener.scrollThreshold;
                // A bar is visible only when the content is longer than the view and the view is
                // at least scrollThreshold long; for example, range 3000, view length 1000 and
                // threshold 500 make it visible.
                dismissClickListener.verticalVisible = computeVerticalScrollRange - verticalLength > 0 && verticalLength >= threshold;
                int computeHorizontalScrollRange = dismissClickListener.recyclerView.computeHorizontalScrollRange();
                int horizontalLength = dismissClickListener.horizontalViewLength;
                boolean horizontal = computeHorizontalScrollRange - horizontalLength > 0 && horizontalLength >= threshold;
                dismissClickListener.horizontalVisible = horizontal;
                // When neither bar is needed, the state is reset to 0 unless it is already 0.
                if (!dismissClickListener.verticalVisible && !horizontal) {
                    if (dismissClickListener.state != 0) {
                        dismissClickListener.setState(0);
                    }
                } else {
                    // Thumb position and size follow the visible part of the scroll range.
                    if (dismissClickListener.verticalVisible) {
                        float f = verticalLength;
                        // With offset 500, length 1000 and range 3000, the offset is
                        // (500+500)*1000/3000 = 333 and the height is min(1000, 1000000/3000) =
                        // 333, where the height uses integer division.
                        dismissClickListener.verticalThumbOffset = (int)(((float)computeVerticalScrollOffset + f / 2.0f) * f / (float)computeVerticalScrollRange);
                        dismissClickListener.verticalThumbHeight = (int)Math.min(verticalLength, verticalLength * verticalLength / computeVerticalScrollRange);
                    }
                    if (dismissClickListener.horizontalVisible) {
                        float f = horizontalLength;
                        dismissClickListener.horizontalThumbOffset = (int)(((float)computeHorizontalScrollOffset + f / 2.0f) * f / (float)computeHorizontalScrollRange);
                        dismissClickListener.horizontalThumbWidth = (int)Math.min(horizontalLength, horizontalLength * horizontalLength / computeHorizontalScrollRange);
                    }
                    // Only states 0 and 1 are set to 1 here; any other state is left as it is.
                    if (dismissClickListener.state == 0 || dismissClickListener.state == 1) {
                        dismissClickListener.setState(1);
                    }
                }
                return;
            }
            default: {}
        }
    }
}
