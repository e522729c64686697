// Stand-in for leanback's ObjectAdapter.DataObservable as the obfuscated name
// androidx.leanback.widget.c0_2 (f_2.a, read by SearchActivity.resetResults):
// g(start, count) = notifyItemRangeRemoved on the adapter it belongs to.
package androidx.leanback.widget;

public class c0_2 {
    private final ObjectAdapter adapter;

    public c0_2(ObjectAdapter adapter) {
        this.adapter = adapter;
    }

    public void g(int positionStart, int itemCount) {
        this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
