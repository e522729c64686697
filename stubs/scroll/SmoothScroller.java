// Stand-in for androidx.core AutoScrollHelper (ListViewAutoScrollHelper) and its private
// ClampedScroller, whose fields are private; used by dispatch3.TaskRunnable kind 10.
package scroll;

import android.view.View;
import android.widget.ListView;

public class SmoothScroller {
    public boolean isScrolling;
    public boolean needsStart;
    public boolean needsCancel;
    public View view;
    public ListView listView;
    public Scroller scroller = new Scroller();

    public boolean canScroll() {
        return false;
    }

    public static class Scroller {
        public long startTime;
        public long endTime;
        public long lastTime;
        public float progress;
        public int duration;
        public float velocity;

        public float valueAt(long time) {
            return 0f;
        }
    }
}
