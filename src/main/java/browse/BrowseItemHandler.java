package browse;

import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import app.screens.MovieBrowseFragment;

/**
 * Card selection in the movie rows of MovieBrowseFragment. The template screen shows nothing
 * beside its rows, so a selection changes nothing else.
 */
public final class BrowseItemHandler implements OnItemViewSelectedListener {
    public final MovieBrowseFragment fragment;

    public BrowseItemHandler(MovieBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
    }
}
