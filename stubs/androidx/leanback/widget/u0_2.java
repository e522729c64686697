// Stand-in for leanback's RowPresenter.ViewHolder under its R8 name: wraps the real holder handed
// to a selection listener (see n_2).
package androidx.leanback.widget;

public final class u0_2 {
    public final RowPresenter.ViewHolder holder;

    public u0_2(RowPresenter.ViewHolder holder) {
        this.holder = holder;
    }
}
