package app.browse;

import android.os.Build;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.P0_2;
import androidx.leanback.widget.c0_2;
import androidx.leanback.widget.m_2;
import androidx.leanback.widget.r_2;
import androidx.lifecycle.Observer;

import app.state.AppState;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection listener and observer for MovieDetailFragment. Selecting an entry rebuilds the detail
 * rows; onChanged appends related entries.
 */
public final class MovieSelectionListener implements m_2, Observer {
    public final MovieDetailFragment fragment;

    public MovieSelectionListener(MovieDetailFragment fragment) {

        this.fragment =  fragment;
    }

    @Override
    public void e(Object itemViewHolder, Object p1) {
        final  MovieDetailFragment fragment = this.fragment;
        if (itemViewHolder instanceof MyM3UEntry) {
            // Only MyM3UEntry selections are handled. They set AppState.currentItem, and
            // currentEntry to that item's entry.
            AppState.currentEntry = (AppState.currentItem = (MyM3UEntry) itemViewHolder).getM3UEntry();
            {
                // empty the rows and tell the observers which range went away
                final ArrayList mObjects = fragment.rowsAdapter.c;
                // n is read before clearing; with the two rows added below, a new selection
                // reports range (0, 2). Nothing is reported when the adapter is already empty.
                int n = mObjects.size();
                if (n != 0) {
                    mObjects.clear();
                    ((c0_2) fragment.rowsAdapter.a).g(0, n);
                }
                final r_2 detailsOverview = new r_2(AppState.currentItem);

                // The image loads asynchronously into the overview row after it has been added.
                Glide.with(fragment.getActivity()).load(AppState.currentEntry.getMovie().getImageUrl()).into(new DrawableTarget(detailsOverview, 1));

                final P0_2 actionsAdapter = new P0_2();
                // Action ids 0 and 1 match their positions.
                actionsAdapter.m(0, new androidx.leanback.widget.b_2(0L, fragment.getResources().getString(2132017777)));
                actionsAdapter.m(1, new androidx.leanback.widget.b_2(1L, fragment.getResources().getString(2132017210)));
                detailsOverview.a(actionsAdapter);
                fragment.rowsAdapter.m(detailsOverview);
                // The same relatedRow object is added back on every selection.
                fragment.rowsAdapter.m(fragment.relatedRow);

                final ArrayObjectAdapter rowsAdapter = fragment.rowsAdapter;
                // n is re-read after adding, so the range covers both rows, (0, 2).
                n = rowsAdapter.c.size();
                ((c0_2)rowsAdapter.a).d(0, n);
            }
        }

    }

    @Override
    public void onChanged(Object data) {
        final List p = (List)data;
        final MovieDetailFragment fragment = this.fragment;
        // List.stream() needs API 24, so older releases use the plain loop. Entries are appended
        // to relatedAdapter's existing contents.
        if (Build.VERSION.SDK_INT >= 24) {
            p.stream().forEach(obj -> fragment.relatedAdapter.m(obj));
        }
        else {
            for (final MyM3UEntry obj2 : (List<MyM3UEntry>) p) {
                fragment.relatedAdapter.m(obj2);
            }
        }


    }
}
