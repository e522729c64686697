/*
 * Routes clicks and focus changes in the Favorites browse rows. A click records the item in
 * AppState and then picks the target screen from the entry's data. Selecting an item with movie
 * data starts a poster load through Glide.
 */
package app.browse;

import android.content.Intent;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.SeriesPlayActivity;
import com.bumptech.glide.Glide;

import app.m3u.query.ImdbLookupTask;
import state.AppState;

public final class FavoritesItemListener implements OnItemViewClickedListener, OnItemViewSelectedListener
{
    public final FavoritesFragment fragment;

    public FavoritesItemListener(final FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override
    public final void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row rowItem) {
        final Row row = (Row)rowItem;
        final int favoritesType = FavoritesFragment.FAVORITES_TYPE;
        final FavoritesFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        final MyM3UEntry entry = (MyM3UEntry)item;
        // Both AppState fields are written before any branch, so FavoritesFragment.onEvent finds
        // this entry if a lookup answer comes in later.
        AppState.selectedItem = entry;
        final M3UEntry r = entry.getM3UEntry();
        AppState.selectedEntry = r;
        if (r.getTvgEpgUrl() != null) {
            r.getTvgEpgUrl();
        }
        // The target is chosen by overwriting in this order: player by default, series screen when
        // a series category is set, details screen when movie data is set. An entry with both a
        // series category and movie data therefore goes to the details screen.
        Intent intent = new Intent(fragment.activity, ActivityPlayerWithPlayListPhone.class);
        if (r.getSeriesCategory() != null) {
            AppState.selectedEntry = r;
            intent = new Intent(fragment.activity, SeriesPlayActivity.class);
        }
        if (r.getMovie() != null) {
            intent = new Intent(fragment.activity, AboutMovieActivity.class);
            if (r.getImdbid() == null) {
                // Without an imdbid, the lookup task runs and nothing is started here.
                // FavoritesFragment.onEvent opens the details screen once a GotoMovies or
                // GotoMoviesNotFound message arrives.
                new ImdbLookupTask(1).execute(new MyM3UEntry[] { entry });
                return;
            }
            intent.putExtra("imdbid", r.getImdbid());
        }
        // Adult entries hand their intent to the PIN dialog instead of starting it directly.
        if (r.isAdult) {
            fragment.showPinDialog(intent);
            return;
        }
        try {
            fragment.startActivity(intent);
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onItemSelected(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row rowItem) {
        final Row row = (Row)rowItem;
        final int favoritesType = FavoritesFragment.FAVORITES_TYPE;
        final FavoritesFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        // Entries without movie data load no poster. Variant 0 makes PosterTarget
        // cast the fragment to FavoritesFragment.
        if (((MyM3UEntry)item).getM3UEntry().getMovie() == null) {
            return;
        }
        // Glide.with ties the request to the activity's lifecycle, and each selection creates a
        // new PosterTarget.
        Glide.with(fragment.getActivity()).load(((MyM3UEntry)item).getM3UEntry().getMovie().getImageUrl()).into(new PosterTarget(fragment, 0));
    }
}
