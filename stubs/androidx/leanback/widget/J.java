// Stand-in for leanback's GridLayoutManager private state as its scroll callbacks use it:
// q = the grid view, E0() = requestLayout. Used by RecyclerScrollListener kind 3 and
// dispatch3.TaskRunnable kind 15.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class J {
    public RecyclerView q;

    public void E0() {
        if (q != null) {
            q.requestLayout();
        }
    }
}
