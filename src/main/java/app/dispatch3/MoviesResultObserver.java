/*
 * Feeds paged movie results into one of three adapters of an ActivityAllMoviesOld screen: type 1
 * selects listAdapter, type 2 recentAdapter, and any other value movieAdapter. Each submit is
 * bound to the activity's lifecycle. The other methods either forward a selected entry to
 * ActivityAllMoviesOld.handleMovieSelected or do nothing.
 */
package app.dispatch3;

import android.view.View;
import androidx.lifecycle.E_2;

import androidx.paging.PagingData;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.ui.ActivityAllMoviesOld;

public final class MoviesResultObserver implements E_2 {
    public final int type;
    public final ActivityAllMoviesOld activity;

    public MoviesResultObserver(ActivityAllMoviesOld activityallmoviesold, int i) {
        type = i;
        activity = activityallmoviesold;
    }

    public final void onPrimaryAction() {
        int i = ActivityAllMoviesOld.NO_FLAGS;
        this.activity.getClass();
    }

    public final void onEntrySelected(M3UEntry m3uEntry, int position) {
        ActivityAllMoviesOld.handleMovieSelected(this.activity, m3uEntry);
    }

    public final void onSecondaryAction() {
        int i = ActivityAllMoviesOld.NO_FLAGS;
        this.activity.getClass();
    }

    @Override
    public final void o(Object obj) {
        int i = type;
        PagingData playbackevent = (PagingData) obj;
        ActivityAllMoviesOld activityallmoviesold = activity;
        switch (i) {
            case 1:
                activityallmoviesold.listAdapter.submitData(activityallmoviesold.getLifecycle(), playbackevent);
                break;
            case 2:
                activityallmoviesold.recentAdapter.submitData(activityallmoviesold.getLifecycle(), playbackevent);
                break;
            default:
                // Only this branch touches loadingView and hides it on every result, so types 1
                // and 2 leave it as it is.
                activityallmoviesold.movieAdapter.submitData(activityallmoviesold.getLifecycle(), playbackevent);
                // The first result hides the loading indicator
                activityallmoviesold.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
