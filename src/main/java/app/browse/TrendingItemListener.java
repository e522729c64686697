/*
 * Handles clicks and focus changes for the HomeBrowseFragment rows. A click records the item in
 * AppState and chooses between the player, series screen and MovieDetailsActivity. Selecting an
 * entry with movie data starts a Glide poster load into a PosterTarget.
 */
package app.browse;

import android.content.Intent;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.SeriesPlayActivity;
import com.bumptech.glide.Glide;

import app.m3u.query.ImdbLookupTask;
import state.AppState;

public final class TrendingItemListener implements OnItemViewClickedListener, OnItemViewSelectedListener
{
    public final HomeBrowseFragment fragment;

    public TrendingItemListener(final HomeBrowseFragment homeBrowseFragment) {
        this.fragment = homeBrowseFragment;
    }

    @Override
    public final void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row rowItem) {
        final Row row = (Row)rowItem;
        final int baseCode = HomeBrowseFragment.baseCode;
        final HomeBrowseFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        final MyM3UEntry entry = (MyM3UEntry)item;
        // Both AppState fields are set before any branch, so code that reads them after an
        // asynchronous lookup sees this entry.
        AppState.selectedItem = entry;
        final M3UEntry r = entry.getM3UEntry();
        AppState.selectedEntry = r;
        if (r.getTvgEpgUrl() != null) {
            r.getTvgEpgUrl();
        }
        // The default player intent is overwritten by the series screen when a series category
        // exists, and then by MovieDetailsActivity when movie data exists. An entry with both ends
        // up on MovieDetailsActivity.
        Intent intent = new Intent(fragment.activity, ActivityPlayerWithPlayListPhone.class);
        if (r.getSeriesCategory() != null) {
            AppState.selectedEntry = r;
            intent = new Intent(fragment.activity, SeriesPlayActivity.class);
        }
        if (r.getMovie() != null) {
            // Unlike the Favorites and Genres listeners, movies here open MovieDetailsActivity
            // rather than AboutMovieActivity.
            intent = new Intent(fragment.activity, MovieDetailsActivity.class);
            if (r.getImdbid() == null) {
                // Without an imdbid, only the lookup task starts, and no activity is launched from
                // this click.
                new ImdbLookupTask(1).execute(new MyM3UEntry[] { entry });
                return;
            }
            intent.putExtra("imdbid", r.getImdbid());
        }
        if (r.isAdult) {
            // Adult entries go through HomeBrowseFragment.showAdultPrompt, which receives the
            // intent instead of it being started here.
            fragment.showAdultPrompt(intent);
            return;
        }
        try {
            // Launch failures are caught and ignored, leaving the user on the home screen.
            fragment.startActivity(intent);
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onItemSelected(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row rowItem) {
        final Row row = (Row)rowItem;
        final int baseCode = HomeBrowseFragment.baseCode;
        final HomeBrowseFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        // Entries without movie data are skipped. Variant 2 reaches PosterTarget's default branch,
        // which casts the fragment to HomeBrowseFragment.
        if (((MyM3UEntry)item).getM3UEntry().getMovie() == null) {
            return;
        }
        Glide.with(fragment.getActivity()).load(((MyM3UEntry)item).getM3UEntry().getMovie().getImageUrl()).into(new PosterTarget(fragment, 2));
    }
}
