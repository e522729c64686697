package com.raldelix.appfabflix.tv.fragment;

import app.dispatch4.MultiTargetAdapter;
import app.media.MediaItem;
import app.presenter.CardPresenter;

import android.os.Bundle;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

/**
 * Home browse screen built entirely from literal rows, not from playlist data.
 */
public class HomeFragment extends BrowseSupportFragment {
    public static final int INITIAL_INDEX = 0;


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set display parameters for the BrowseFragment
        setHeadersState(3);
        setHeadersTransitionOnBackEnabled(true);
        setTitle("AppFabFlix");

        // Search, Home and Categories each get their own presenter and adapter. No presenter
        // instance is shared between rows.
        ListRowPresenter searchListRowPresenter = new ListRowPresenter(2);
        ArrayObjectAdapter searchRowsAdapter = new ArrayObjectAdapter(searchListRowPresenter);
        HeaderItem filter = new HeaderItem(0, "Search");
        HeaderItem filter1 = new HeaderItem(0, "Home");
        HeaderItem filter2 = new HeaderItem(0, "Categories");
        CardPresenter presenter1 = new CardPresenter(5);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter1);
        searchRowsAdapter.add(new ListRow(filter, adapter));
        presenter1 = new CardPresenter(5);
        adapter = new ArrayObjectAdapter(presenter1);
        searchRowsAdapter.add(new ListRow(filter1, adapter));
        presenter1 = new CardPresenter(5);
        adapter = new ArrayObjectAdapter(presenter1);
        searchRowsAdapter.add(new ListRow(filter2, adapter));
        setAdapter(searchRowsAdapter);
        // The listener is stored on the fragment and passed on to the main fragment adapter.
        MultiTargetAdapter onItemViewSelectedListener = new MultiTargetAdapter(this, 21);
        setOnItemViewClickedListener(onItemViewSelectedListener);

        // A second row set built from a fresh adapter. Items appear in the order they are added.
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));

        // Featured Slide
        CardPresenter presenter = new CardPresenter(3);
        ArrayObjectAdapter adapter1 = new ArrayObjectAdapter(presenter);
        adapter1.add(new MediaItem("Jack Ryan", "featured_image_url"));
        adapter1.add(new MediaItem("Hunters", "featured_image_url"));
        rowsAdapter.add(new ListRow(new HeaderItem(0, "Featured"), adapter1));

        // Continue Watching
        ArrayObjectAdapter adapter2 = new ArrayObjectAdapter(new CardPresenter(2));
        adapter2.add(new MediaItem("Jack Ryan", "poster_url"));
        adapter2.add(new MediaItem("Hunters", "poster_url"));
        rowsAdapter.add(new ListRow(new HeaderItem(0, "Watch Next"), adapter2));

        // Movies You'd Like
        ArrayObjectAdapter adapter3 = new ArrayObjectAdapter(new CardPresenter(2));
        adapter3.add(new MediaItem("Knives Out", "poster_url"));
        adapter3.add(new MediaItem("Mission Impossible", "poster_url"));
        rowsAdapter.add(new ListRow(new HeaderItem(0, "Movies We Think You'll Like"), adapter3));

        // Popular Movies
        ArrayObjectAdapter adapter4 = new ArrayObjectAdapter(new CardPresenter(2));
        adapter4.add(new MediaItem("Rocketman","poster_url"));
        adapter4.add(new MediaItem("Brittany Runs a Marathon","poster_url"));
        rowsAdapter.add(new ListRow(new HeaderItem(0, "Popular Movies"), adapter4));

        setAdapter(rowsAdapter);
    }
}
