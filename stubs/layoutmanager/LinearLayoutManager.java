// Stand-in for RecyclerView's LinearLayoutManager with its R8 members, as the list screens and
// utils.RecyclerLayoutManager use them: (orientation) = the constructor without a context (the real
// one does not use the context), p = the orientation, u1(o) = setOrientation, e1() =
// findFirstVisibleItemPosition, R0(view, position) = smoothScrollToPosition without a state.
package layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public int p;

    public LinearLayoutManager(int orientation) {
        super(null, orientation, false);
        this.p = orientation;
    }

    public void u1(int orientation) {
        setOrientation(orientation);
        this.p = orientation;
    }

    public int e1() {
        return findFirstVisibleItemPosition();
    }

    public void R0(RecyclerView recyclerView, int position) {
        smoothScrollToPosition(recyclerView, null, position);
    }
}
