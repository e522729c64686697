// Stand-in for leanback's BrowseSupportFragment as the obfuscated name androidx.leanback.app.w_2
// (HomeFragment extends it; MainActivityNew, PlaylistWorker and RecyclerScrollListener read it):
// A(state) = setHeadersState, h(title) = setTitle, y(adapter) = setAdapter,
// x(position) = setSelectedPosition, m0 = headers transition on back, u0 = the external
// OnItemViewSelectedListener, d0 = the main fragment's rows adapter, t0 = the external listener
// PlaylistWorker's row-selected wrapper hands the selection on to (n_2), y0 = mStopped, t() = commitMainFragment (no-op here).
// (Rebuilt from these callers after an accidental overwrite; see the dispatch helper's report.)
package androidx.leanback.app;

import androidx.leanback.widget.ObjectAdapter;

public class w_2 extends BrowseSupportFragment {
    public boolean m0;
    public Object u0;
    public u_2 d0;
    public androidx.leanback.widget.n_2 t0;
    public boolean y0;

    public void A(int headersState) {
        setHeadersState(headersState);
    }

    public void h(String title) {
        setTitle(title);
    }

    public void y(ObjectAdapter adapter) {
        setAdapter(adapter);
    }

    public void x(int position) {
        setSelectedPosition(position);
    }

    public void t() {
    }
}
