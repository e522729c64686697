/*
 * Sets up a browse screen with fixed content and no data loading. It first builds an adapter of
 * three rows headed Search, Home and Categories, each with its own empty card adapter, and passes
 * it to the same setter that later receives the second adapter. It then registers a
 * MultiTargetAdapter tagged 21 as the selection listener on this fragment and, when a main
 * fragment adapter exists, on the fragment it wraps. Last, it builds four rows of hard-coded
 * MediaItem cards and passes them in.
 */
package com.raldelix.appfabflix.tv.fragment;

import app.dispatch4.MultiTargetAdapter;
import app.media.MediaItem;
import app.presenter.CardPresenter;
import app.util.ExactMatchFilter;

import android.os.Bundle;

import androidx.leanback.app.M_2;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;

public class HomeFragment extends androidx.leanback.app.w_2 {
    public static final int INITIAL_INDEX = 0;


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set display parameters for the BrowseFragment
        A(3);
        m0 = true;
        h("AppFabFlix");

        Z searchListRowPresenter = new Z(2);
        androidx.leanback.widget.f_2 searchRowsAdapter = new androidx.leanback.widget.f_2(searchListRowPresenter);
        // Each header row gets its own CardPresenter(5) and adapter, and none of them has items
        // added.
        ExactMatchFilter filter = new ExactMatchFilter("Search", 0);
        ExactMatchFilter filter1 = new ExactMatchFilter("Home", 0);
        ExactMatchFilter filter2 = new ExactMatchFilter("Categories", 0);
        CardPresenter presenter1 = new CardPresenter(5);
        androidx.leanback.widget.f_2 adapter = new androidx.leanback.widget.f_2(presenter1);
        searchRowsAdapter.m(new X_2(filter, adapter));
        presenter1 = new CardPresenter(5);
        adapter = new androidx.leanback.widget.f_2(presenter1);
        searchRowsAdapter.m(new X_2(filter1, adapter));
        presenter1 = new CardPresenter(5);
        adapter = new androidx.leanback.widget.f_2(presenter1);
        searchRowsAdapter.m(new X_2(filter2, adapter));
        y(searchRowsAdapter);
        MultiTargetAdapter onItemViewSelectedListener = new MultiTargetAdapter(this, 21);
        this.u0 = onItemViewSelectedListener;
        androidx.leanback.app.u_2 mainFragmentAdapter = this.d0;
        // With no main fragment adapter yet, the listener is only kept on this fragment.
        if (mainFragmentAdapter != null) {
            ((M_2) mainFragmentAdapter.a).v(onItemViewSelectedListener);
        }

        androidx.leanback.widget.f_2 rowsAdapter = new androidx.leanback.widget.f_2(new Z(2));

        // Featured Slide
        CardPresenter presenter = new CardPresenter(3);
        androidx.leanback.widget.f_2 adapter1 = new androidx.leanback.widget.f_2(presenter);
        adapter1.m(new MediaItem("Jack Ryan", "featured_image_url"));
        adapter1.m(new MediaItem("Hunters", "featured_image_url"));
        rowsAdapter.m(new X_2(new ExactMatchFilter("Featured", 0), adapter1));

        // Continue Watching
        androidx.leanback.widget.f_2 adapter2 = new androidx.leanback.widget.f_2(new CardPresenter(2));
        adapter2.m(new MediaItem("Jack Ryan", "poster_url"));
        adapter2.m(new MediaItem("Hunters", "poster_url"));
        rowsAdapter.m(new X_2(new ExactMatchFilter("Watch Next", 0), adapter2));

        // Movies You'd Like
        androidx.leanback.widget.f_2 adapter3 = new androidx.leanback.widget.f_2(new CardPresenter(2));
        adapter3.m(new MediaItem("Knives Out", "poster_url"));
        adapter3.m(new MediaItem("Mission Impossible", "poster_url"));
        rowsAdapter.m(new X_2(new ExactMatchFilter("Movies We Think You'll Like", 0), adapter3));

        // Popular Movies
        androidx.leanback.widget.f_2 adapter4 = new androidx.leanback.widget.f_2(new CardPresenter(2));
        adapter4.m(new MediaItem("Rocketman","poster_url"));
        adapter4.m(new MediaItem("Brittany Runs a Marathon","poster_url"));
        rowsAdapter.m(new X_2(new ExactMatchFilter("Popular Movies", 0), adapter4));

        // This second call, after the listener setup, passes the four sample rows.
        y(rowsAdapter);
    }
}
