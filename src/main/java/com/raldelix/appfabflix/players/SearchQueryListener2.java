package com.raldelix.appfabflix.players;

import androidx.appcompat.widget.SearchView;

/**
 * Typed and submitted text both go to the same search. Returning false keeps SearchView's default
 * handling.
 */
public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {
    private final ActivitySelectChannel activity;

    public SearchQueryListener2(ActivitySelectChannel activity) {
        this.activity = activity;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.categoryViewModel != null) {
            activity.categoryViewModel.search(newText);
            // search() swaps in new entries: show them in the list (as the TV player's search does).
            activity.categoryViewModel.entries.observe(activity, new app.dispatch4.MultiHandler(activity, 20));
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.categoryViewModel != null) {
            activity.categoryViewModel.search(query);
            activity.categoryViewModel.entries.observe(activity, new app.dispatch4.MultiHandler(activity, 20));
        }
        return false;
    }
}
