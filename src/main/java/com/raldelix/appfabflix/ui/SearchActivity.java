/*
 * Offers a leanback search over live channels. onCreate shows a spinner dialog with a 37-second
 * DelayedUiTask and feeds getLiveChannels() into a card row through EntryListObserver. That row
 * goes into resultsAdapter, which backs the result grid, and the search bar listener is a
 * ContextDispatcher for this activity. The static helpers take the activity as a parameter:
 * runSearch reads the typed text and empties resultsAdapter through resetResults. It then adds one
 * row of matching channels taken from a single emission of getLiveChannels().
 */
package com.raldelix.appfabflix.ui;

import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;

import app.browse.EntryListObserver;
import app.browse.DelayedUiTask;

import app.presenter.CardPresenter;

import app.dispatch4.MultiHandler;

import app.dispatch5.ContextDispatcher;

import app.playlist2.ItemClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.N0_2;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.V_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.c0_2;
import androidx.leanback.widget.f_2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Movie;

import java.util.ArrayList;
import java.util.Timer;

public class SearchActivity extends FragmentActivity {

    public static final int initialValue = 0;
    public SearchBar searchBar;
    public VerticalGridView resultGrid;
    /**
     * Outer adapter of rows; resetResults empties it and runSearch appends a matches row to it.
     */
    public f_2 resultsAdapter;
    public SearchActivity activity;

    public PlaylistViewModel viewModel;
    public ItemDataProvider repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        activity = this;

        searchBar = findViewById(R.id.search_bar);
        resultGrid = findViewById(R.id.result_grid);
        resultsAdapter = new f_2(new Z(2));

        repository = App.getInstance().getDatabase().getChannelDao();
        // The view model comes from a MultiHandler with an ItemClickListener; getLiveChannels() is
        // used both for the initial row and by runSearch.
        viewModel = (PlaylistViewModel) new MultiHandler(this, new ItemClickListener(this, 27))
                .resolveViewModel(PlaylistViewModel.class);

        /* Progress dialog */
        final ProgressDialog progDialog = new ProgressDialog(activity);
        progDialog.setMessage(getResources().getString(R.string.loading_categories));
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(true);
        // Back can dismiss the dialog; a failing show() is ignored.
        progDialog.setCancelable(true);
        try {
            progDialog.show();
        } catch (Exception ignored) {
        }

        /* Task for the loading dialog, run after 37 seconds */
        Timer timer = new Timer(false);
        // Runs once after 37000 ms on a non-daemon Timer thread, with the dialog passed in.
        timer.schedule(new DelayedUiTask(this, progDialog, 5), 37000);

        f_2 simpleMovieAdapter = new f_2(new CardPresenter(1));

        // This observer stays attached for the activity's lifetime, so each new channel list is
        // passed to the EntryListObserver along with simpleMovieAdapter.
        viewModel.getLiveChannels().observe(this, new EntryListObserver(simpleMovieAdapter, 9));

        resultsAdapter.m(new X_2(simpleMovieAdapter));
        V_2 rowsSupportFragment = new V_2();
        rowsSupportFragment.w(resultsAdapter);
        rowsSupportFragment.f = new N0_2(new Z(2));
        rowsSupportFragment.d();
        resultGrid.setAdapter(rowsSupportFragment);

        searchBar.setSearchBarListener(new ContextDispatcher((Object) this, 28));
    }

    /**
     * Reads the backing list c and its size before clearing, so the call on adapter.a receives the
     * removed range: with 3 rows it gets g(0, 3). With no rows, nothing is cleared or reported.
     */
    public static void resetResults(SearchActivity activity) {
        f_2 adapter = activity.resultsAdapter;
        ArrayList items = adapter.c;
        int size = items.size();
        if (size != 0) {
            items.clear();
            ((c0_2) adapter.a).g(0, size);
        }
        for (Movie movie : new ArrayList<Movie>()) {
            activity.resultsAdapter.m(movie);
        }
    }

    /**
     * Shows, as the only results row, the live channels whose name contains the text typed in the
     * search bar (case ignored). The channel list is read once from the view model.
     */
    public static void runSearch(final SearchActivity activity) {
        // The search text is read from the leanback editor view inside the SearchBar.
        android.widget.TextView editor = activity.searchBar.findViewById(androidx.leanback.R.id.lb_search_text_editor);
        // Trimming and lowercasing with Locale.ROOT make the match case-insensitive without
        // device-locale letter rules; e.g. "  News " becomes "news". An empty query is contained
        // in every name, so every named channel matches.
        final String query = editor.getText().toString().trim().toLowerCase(java.util.Locale.ROOT);
        resetResults(activity);
        final androidx.lifecycle.LiveData<?> channels = activity.viewModel.getLiveChannels();
        channels.observe(activity, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                // Removed first so the observer handles a single emission, and later channel
                // updates add no further rows for this query.
                channels.removeObserver(this);
                f_2 matches = new f_2(new CardPresenter(1));
                // Each item is cast to MyM3UEntry, and entries with a null name are skipped.
                for (Object item : (java.util.List<?>) value) {
                    String name = ((com.raldelix.appfabflix.mvp.entity.MyM3UEntry) item).getM3UEntry_name();
                    if (name != null && name.toLowerCase(java.util.Locale.ROOT).contains(query)) {
                        matches.m(item);
                    }
                }
                // Each run appends one row; earlier rows are removed only by the resetResults call
                // at the start of runSearch.
                activity.resultsAdapter.m(new X_2(matches));
            }
        });
    }
}
