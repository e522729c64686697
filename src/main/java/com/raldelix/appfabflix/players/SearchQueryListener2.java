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
            // search() swaps in new entries: the old ones lose their observer and the new ones show
            // in the list (as the TV player's search does).
            activity.categoryViewModel.entries.removeObservers(activity);
            activity.categoryViewModel.search(newText);
            activity.categoryViewModel.entries.observe(activity, new app.dispatch4.MultiHandler(activity, 20));
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.categoryViewModel != null) {
            activity.categoryViewModel.entries.removeObservers(activity);
            activity.categoryViewModel.search(query);
            activity.categoryViewModel.entries.observe(activity, new app.dispatch4.MultiHandler(activity, 20));
        }
        return false;
    }
}
