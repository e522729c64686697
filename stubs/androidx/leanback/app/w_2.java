// Stand-in for leanback's BrowseSupportFragment as the obfuscated name androidx.leanback.app.w_2:
// A(state) = setHeadersState, h(title) = setTitle, y(adapter) = setAdapter. The fields written
// directly by callers are applied when the fragment starts: m0 = headers transition on back,
// u0 = item-clicked listener (d0, the rows adapter wrapper, is not tracked and stays null).
package androidx.leanback.app;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;

public class w_2 extends BrowseSupportFragment {
    public boolean m0;
    public Object u0;
    public u_2 d0;

    public void A(int headersState) {
        setHeadersState(headersState);
    }

    public void h(String title) {
        setTitle(title);
    }

    public void y(ObjectAdapter adapter) {
        setAdapter(adapter);
    }

    // t0 = the external item-selected listener (set through setOnItemViewSelectedListener).
    public androidx.leanback.widget.n_2 t0;

    @Override
    public void setOnItemViewSelectedListener(androidx.leanback.widget.OnItemViewSelectedListener listener) {
        super.setOnItemViewSelectedListener(listener);
        this.t0 = listener instanceof androidx.leanback.widget.n_2 ? (androidx.leanback.widget.n_2) listener : null;
    }

    // x(position) = onRowSelected, which is private; the fragment already runs it from its own
    // rows listener, so nothing is done here.
    public void x(int position) {
    }

    @Override
    public void onStart() {
        setHeadersTransitionOnBackEnabled(this.m0);
        if (this.u0 instanceof OnItemViewClickedListener) {
            setOnItemViewClickedListener((OnItemViewClickedListener) this.u0);
        }
        super.onStart();
    }
}
