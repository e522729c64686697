// Stand-in for leanback's OnItemViewSelectedListener under its R8 name: the real onItemSelected
// hands on to f (see i0_2), so an implementation can be given to setOnItemViewSelectedListener.
package androidx.leanback.widget;

public interface n_2 extends OnItemViewSelectedListener, i0_2 {
    @Override
    default void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
            RowPresenter.ViewHolder rowViewHolder, Row row) {
        f(new l0_2(itemViewHolder), item, new u0_2(rowViewHolder), row);
    }
}
