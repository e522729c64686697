package com.raldelix.appfabflix.tv.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;

import java.util.ArrayList;

import app.net.Dispatcher;

public class TvBrowseFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider {

    public ArrayObjectAdapter headerPresenterSelector;
    public ArrayList rowItems;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaced on every call, so earlier items are dropped.
        rowItems = new ArrayList<>();

        // make this fragment the provider and re-post the update runnable
        setSearchResultProvider(this);

        Dispatcher dispatcher = new Dispatcher(18);
        // A newly built dispatcher never equals the current one, so it always replaces the
        // listener, which the results rows fragment also receives.
        setOnItemViewClickedListener(dispatcher);
    }

    /** The result rows: headerPresenterSelector, which nothing fills. */
    @Override
    public ObjectAdapter getResultsAdapter() {
        return headerPresenterSelector;
    }

    /** The typed text starts no search. */
    @Override
    public boolean onQueryTextChange(String newQuery) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
