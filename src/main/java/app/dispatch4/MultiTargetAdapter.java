package app.dispatch4;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.android.volley.Response;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.players.ActivityMultiView;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.tv.fragment.HomeFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import app.media.MediaItem;
import state.AppState;

/**
 * Callback whose role is fixed by kind; target is cast to the type that kind expects.
 * Activity results (RESULT_OK only): 17 the multi-view picker returned, the panes are restored
 * with the chosen streams; 18 / 19 the settings or picker screen of the TV player / TV browse
 * fragment returned, the current channel is played again. 20: the TMDB movie answer of
 * MovieLookupFragment (rating and poster). 21: the demo rows of HomeFragment (a click shows the
 * item's title). The sign-in flow of PlaylistLoader kind 6 only reads target.
 */
public final class MultiTargetAdapter implements ActivityResultCallback<ActivityResult>, Response.Listener<Object>,
        OnItemViewClickedListener, OnItemViewSelectedListener {
    public final int kind;
    public final Object target;

    public MultiTargetAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (this.kind) {
            case 17:
                ((ActivityMultiView) this.target).restoreStreams();
                return;
            case 18:
                if (AppState.currentEntry != null) {
                    ((ActivityPlayerWithPlayList) this.target).playChannel(AppState.currentEntry, AppState.currentIndex);
                }
                return;
            default:
                if (AppState.currentEntry != null) {
                    ((TvBrowseFragment2) this.target).playChannel(AppState.currentEntry, AppState.currentIndex);
                }
        }
    }

    @Override
    public void onResponse(Object response) {
        MovieLookupFragment fragment = (MovieLookupFragment) this.target;
        if (!(response instanceof JSONObject)) {
            return;
        }
        JSONObject movie = (JSONObject) response;
        // TMDB rates out of 10; the bar shows 5 stars.
        double vote = movie.optDouble("vote_average", 0d);
        if (fragment.ratingBar != null) {
            fragment.ratingBar.setRating((float) (vote / 2d));
        }
        String poster = movie.optString("poster_path", "");
        if (!poster.isEmpty() && !"null".equals(poster) && fragment.posterView != null) {
            Picasso.get().load(App.route("https://image.tmdb.org/t/p/w500" + poster)).into(fragment.posterView);
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (item instanceof MediaItem) {
            HomeFragment fragment = (HomeFragment) this.target;
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), ((MediaItem) item).title, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
    }
}
