package rows;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import app.screens.MovieBrowseFragment;

/**
 * Card click in the movie rows of MovieBrowseFragment. The template screen has no details screen
 * to open, so a click changes nothing.
 */
public final class RowItemHandler implements OnItemViewClickedListener {
    public final MovieBrowseFragment fragment;

    public RowItemHandler(MovieBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
    }
}
