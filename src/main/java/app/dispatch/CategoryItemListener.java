package app.dispatch;

import android.content.Intent;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import app.browse.CatalogBrowseFragment;
import app.m3u.query.ImdbLookupTask;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.SeriesPlayActivity;

import state.AppState;

/**
 * Card click on the rows of CatalogBrowseFragment (kind 4): stores the picked entry as the
 * selection, then opens the player for a channel, the series player for a series, and the movie
 * details for a movie (after an IMDb lookup when the movie has no id yet; the screen's onEvent
 * then opens the details). Adult entries go through the screen's passcode prompt.
 */
public final class CategoryItemListener implements OnItemViewClickedListener {
    public final CatalogBrowseFragment fragment;
    public final int kind;

    public CategoryItemListener(CatalogBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        MyM3UEntry entry = (MyM3UEntry) item;
        AppState.selectedItem = entry;
        M3UEntry m3uEntry = entry.getM3UEntry();
        AppState.selectedEntry = m3uEntry;
        Intent intent = new Intent(fragment.activity, ActivityPlayerWithPlayListPhone.class);
        if (m3uEntry.getSeriesCategory() != null) {
            intent = new Intent(fragment.activity, SeriesPlayActivity.class);
        }
        if (m3uEntry.getMovie() != null) {
            intent = new Intent(fragment.activity, MovieDetailsActivity.class);
            if (m3uEntry.getImdbid() == null) {
                new ImdbLookupTask(1).execute(new MyM3UEntry[]{entry});
                return;
            }
            intent.putExtra("imdbid", m3uEntry.getImdbid());
            intent.putExtra("name", m3uEntry.getName());
            intent.putExtra("link", m3uEntry.getUrl());
        }
        if (m3uEntry.isAdult) {
            fragment.showAdultPrompt(intent);
            return;
        }
        try {
            fragment.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
