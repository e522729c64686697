/*
 * Serves a MovieDetailFragment as its item click listener and as the observer of a list of related
 * entries. A click on a MyM3UEntry stores it as the current item and rebuilds the fragment's rows
 * adapter. The rebuilt adapter holds a details overview row first, with two actions and the movie
 * image loaded by Glide, and then the fragment's related row. onChanged appends each delivered
 * entry to the fragment's relatedAdapter.
 */
package app.browse;

import com.raldelix.appfabflix.R;
import android.os.Build;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SparseArrayObjectAdapter;
import androidx.lifecycle.Observer;

import state.AppState;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class MovieSelectionListener implements BaseOnItemViewClickedListener, Observer {
    public final MovieDetailFragment fragment;

    public MovieSelectionListener(MovieDetailFragment fragment) {

        this.fragment =  fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder presenterViewHolder, Object itemViewHolder, RowPresenter.ViewHolder rowViewHolder, Object p1) {
        final  MovieDetailFragment fragment = this.fragment;
        // Clicks on anything other than a MyM3UEntry leave the state and rows untouched.
        if (itemViewHolder instanceof MyM3UEntry) {
            // The item and its entry are stored together, so AppState.currentEntry always belongs
            // to AppState.currentItem after a click.
            AppState.currentEntry = (AppState.currentItem = (MyM3UEntry) itemViewHolder).getM3UEntry();
            {
                // empty the rows and tell the observers which range went away
                // n is read before clearing; with the two rows added below, a new selection
                // reports range (0, 2). Nothing is reported when the adapter is already empty.
                int n = fragment.rowsAdapter.size();
                if (n != 0) {
                    fragment.rowsAdapter.clear();
                }
                final DetailsOverviewRow detailsOverview = new DetailsOverviewRow(AppState.currentItem);

                // The entry's movie must be non-null here. Glide loads the image asynchronously
                // into a DrawableTarget that holds the overview row.
                Glide.with(fragment.getActivity()).load(AppState.currentEntry.getMovie().getImageUrl()).into(new DrawableTarget(detailsOverview, 1));

                final SparseArrayObjectAdapter actionsAdapter = new SparseArrayObjectAdapter();
                // Each action id equals its key in the sparse adapter: 0 for the trailer and 1 for
                // buying.
                actionsAdapter.set(0, new Action(0L, fragment.getResources().getString(R.string.watch_trailer_1)));
                actionsAdapter.set(1, new Action(1L, fragment.getResources().getString(R.string.buy_1)));
                detailsOverview.setActionsAdapter(actionsAdapter);
                fragment.rowsAdapter.add(detailsOverview);
                // relatedRow is re-added after every rebuild, so the related list stays second and
                // keeps the content it already has.
                fragment.rowsAdapter.add(fragment.relatedRow);

                final ArrayObjectAdapter rowsAdapter = fragment.rowsAdapter;
                n = rowsAdapter.size();
                // Example: after a clear and the two adds, n is 2, so positions 0 and 1 are
                // reported as changed.
                rowsAdapter.notifyItemRangeChanged(0, n);
            }
        }

    }

    @Override
    public void onChanged(Object data) {
        // The delivered value is cast to a List. Its items are appended without clearing, so a
        // later delivery adds after the earlier ones.
        final List p = (List)data;
        final MovieDetailFragment fragment = this.fragment;
        // Streams are available only from API 24; older devices take the loop, which adds the same
        // items in the same order.
        if (Build.VERSION.SDK_INT >= 24) {
            p.stream().forEach(obj -> fragment.relatedAdapter.add(obj));
        }
        else {
            for (final MyM3UEntry obj2 : (List<MyM3UEntry>) p) {
                fragment.relatedAdapter.add(obj2);
            }
        }


    }
}
