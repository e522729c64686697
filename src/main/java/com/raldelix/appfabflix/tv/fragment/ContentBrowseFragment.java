/*
 * Builds a browse screen of playlist rows for one content type and keeps them in step with the
 * database. onActivityCreated sets up the presenter, adapter and click handler, then observes the
 * items of a PlaylistManager with a HomeItemHandler, whose callback turns playlist items into
 * loadGroup calls. Each loadGroup call opens an observed query on m3UEntrys for one groupTitle and
 * hands the results to a MultiCallback tagged with that group name. search runs a similar observed
 * query, first dropping any earlier search row and observer kept in the fields.
 */
package com.raldelix.appfabflix.tv.fragment;

import app.dispatch.TaskDispatcher;
import app.dispatch4.MultiHandler;
import app.browse2.MultiCallback;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.M3UEntryLoader;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistViewModel;

import android.os.Bundle;

import androidx.leanback.app.M_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.LiveData;


import com.raldelix.appfabflix.App;

import java.util.TreeMap;

public final class ContentBrowseFragment extends M_2 {
    public ItemDataProvider repository;
    public PlaylistViewModel viewModel;
    public ArrayObjectAdapter rowsAdapter;
    public final TaskDispatcher sharedViewModel;
    /**
     * HomeItemHandler casts this dispatcher's target to MovieLookupFragment and starts screens
     * through it, so it must hold one before any item is clicked.
     */
    public final TaskDispatcher playerViewModel;
    /**
     * Set by the constructor but overwritten from the "typ" argument in onActivityCreated; "vod"
     * and "series" choose the PlaylistManager form, and "series" also picks the flag column in
     * search.
     */
    public String contentType;
    /** The search results row shown first, and the query data behind it (search). */
    public ListRow searchRow;
    public LiveData searchResults;

    public ContentBrowseFragment(String type , TaskDispatcher sharedViewModel, TaskDispatcher playerViewModel) {

        App.instance.getApplicationContext().getSharedPreferences("XtreamIptvPlayer", 0);
        this.sharedViewModel = sharedViewModel;
        this.playerViewModel = playerViewModel;
        this.contentType = type;
    }



    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here or this throws; the argument value replaces the one
        // given to the constructor.
        contentType = getArguments().getString("typ");
        Z listRowPresenter = new NoOpRowPresenter(3);
        listRowPresenter.p = false;
        repository = App.getInstance().getDatabase().getChannelDao();
        // Resolved with this fragment as owner; loadGroup resolves it again the same way if the
        // field is still null when it runs.
        PlaylistViewModel viewModel1 = (PlaylistViewModel) new MultiHandler(this, new DetailViewModelFactory(this, 0)).resolveViewModel(PlaylistViewModel.class);
        viewModel=viewModel1;
        rowsAdapter = new androidx.leanback.widget.f_2(listRowPresenter);
        v(new HomeItemHandler(this));
        w(new TaskDispatcher(this, 24));
        // The rows adapter is attached before the items observer below is registered, so group
        // results that arrive later have an adapter to go into.
        n(rowsAdapter);

        PlaylistManager helper;
        // "vod" and the fallback build the same one-argument PlaylistManager; only "series" uses
        // the two-argument form with false.
        if (contentType != null && contentType.equals("vod")) {
            App.getInstance();
            helper = new PlaylistManager(null);
        }else if (contentType != null && contentType.equals("series")) {
            App.getInstance();
            helper = new PlaylistManager(null,false);
        } else {
            App.getInstance();
            helper = new PlaylistManager(null);
        }

        LiveData findLiveAllEntrys = helper.items;
        // With no items LiveData, nothing is observed and no group rows are ever requested.
        if (findLiveAllEntrys != null) {
            findLiveAllEntrys.observe(this, new HomeItemHandler(this));
        }
    }


    public final void loadGroup(String group) {
        // Covers calls that arrive before onActivityCreated has set the view model.
        if (viewModel == null) {
            viewModel =  (PlaylistViewModel) new MultiHandler(this, new DetailViewModelFactory(this, 1)).resolveViewModel(PlaylistViewModel.class);
        }
        ItemDataProvider theloader = viewModel.repository;
        TreeMap treeMap = app.invalidation.q.G;
        // Entries of the given group, observed through the database's invalidation tracker
        app.invalidation.q query = Q1.x_2.a(1, "select * from m3UEntrys where groupTitle = ? ORDER BY id ASC");
        // A null group binds SQL NULL, and since groupTitle = NULL is never true in SQL, that
        // query returns no rows.
        if (group == null) {
            query.z(1);
        } else {
            query.e(1, group);
        }
        ((app.invalidation.n_2) theloader.database).e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(theloader, query, 8)).observe(getViewLifecycleOwner(), new MultiCallback(this, 24, group));

    }

    /**
     * The TV shell's search (from MovieLookupFragment): a first row lists the entries of this
     * content type ("series": series, any other: movies, as the group rows) whose name holds the
     * query, in place of an earlier search's row; an empty query only takes that row away.
     */
    public final void search(String query) {
        // Before onActivityCreated there is no adapter to hold a row, so the query is skipped.
        if (rowsAdapter == null) {
            return;
        }
        // The old query's observer is removed first, so it stops delivering results once its row
        // is taken away below.
        if (searchResults != null) {
            searchResults.removeObservers(getViewLifecycleOwner());
            searchResults = null;
        }
        if (searchRow != null) {
            rowsAdapter.remove(searchRow);
            searchRow = null;
        }
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        // Example: contentType "series" filters on isSeries = 1; "vod", null or any other value
        // filters on isMovies = 1.
        String flag = "series".equals(contentType) ? "isSeries" : "isMovies";
        app.invalidation.q statement = Q1.x_2.a(2, "select * from m3UEntrys where " + flag + " = ? and m3UEntry_name LIKE ? ORDER BY m3UEntry_name ASC");
        statement.o(1, 1);
        // Example: query "  ab " becomes the pattern %ab%, matching any name containing ab, and
        // the callback is tagged "Search: ab".
        statement.e(2, "%" + query.trim() + "%");
        searchResults = ((app.invalidation.n_2) repository.database).e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(repository, statement, 8));
        searchResults.observe(getViewLifecycleOwner(), new MultiCallback(this, 25, "Search: " + query.trim()));
    }
}
