// Stand-in for leanback's OnItemViewClickedListener as the obfuscated name
// androidx.leanback.widget.h0_2: e(item, row) = onItemClicked without the view holders.
package androidx.leanback.widget;

public interface h0_2 extends OnItemViewClickedListener {
    void e(Object item, Object row);

    @Override
    default void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
            RowPresenter.ViewHolder rowViewHolder, Row row) {
        e(item, row);
    }
}
