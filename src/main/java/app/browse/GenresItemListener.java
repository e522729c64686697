/*
 * Handles clicks and focus changes in the Genres rows. A click stores the item in AppState and
 * picks a screen from the entry's fields, and a selection asks Glide for the entry's poster.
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

public final class GenresItemListener implements OnItemViewClickedListener, OnItemViewSelectedListener
{
    public final GenresFragment fragment;

    public GenresItemListener(final GenresFragment genresFragment) {
        this.fragment = genresFragment;
    }

    @Override
    public final void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row rowItem) {
        final Row row = (Row)rowItem;
        final int genresType = GenresFragment.GENRES_TYPE;
        final GenresFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        final MyM3UEntry entry = (MyM3UEntry)item;
        // Written first so that GenresFragment.onEvent can finish navigation for this entry when a
        // lookup result comes back.
        AppState.selectedItem = entry;
        final M3UEntry r = entry.getM3UEntry();
        AppState.selectedEntry = r;
        if (r.getTvgEpgUrl() != null) {
            r.getTvgEpgUrl();
        }
        // Later checks overwrite this default player intent. A series category selects the series
        // screen, and movie data selects the details screen, which wins when both are present.
        Intent intent = new Intent(fragment.activity, ActivityPlayerWithPlayListPhone.class);
        if (r.getSeriesCategory() != null) {
            AppState.selectedEntry = r;
            intent = new Intent(fragment.activity, SeriesPlayActivity.class);
        }
        if (r.getMovie() != null) {
            intent = new Intent(fragment.activity, AboutMovieActivity.class);
            if (r.getImdbid() == null) {
                // No imdbid yet: the lookup task runs and nothing is started here.
                // GenresFragment.onEvent opens the details screen on a GotoMovies or
                // GotoMoviesNotFound message.
                new ImdbLookupTask(1).execute(new MyM3UEntry[] { entry });
                return;
            }
            intent.putExtra("imdbid", r.getImdbid());
        }
        // Adult entries hand the intent to the PIN dialog rather than starting it.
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
        final int genresType = GenresFragment.GENRES_TYPE;
        final GenresFragment fragment = this.fragment;
        fragment.getClass();
        if (!(item instanceof MyM3UEntry)) {
            return;
        }
        // Runs for every selected MyM3UEntry. Variant 1 makes PosterTarget cast the fragment to
        // GenresFragment.
        Glide.with(fragment.getActivity()).load(((MyM3UEntry)item).getM3UEntry().getMovie().getImageUrl()).into(new PosterTarget(fragment, 1));

    }
}
