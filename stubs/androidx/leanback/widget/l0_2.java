// Stand-in for leanback's Presenter.ViewHolder under its R8 name: wraps the real holder handed to a
// selection listener (see n_2).
package androidx.leanback.widget;

public final class l0_2 {
    public final Presenter.ViewHolder holder;

    public l0_2(Presenter.ViewHolder holder) {
        this.holder = holder;
    }
}
