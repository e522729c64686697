/*
 * Forwards the search box text to the phone player activity's runSearch on every change and on
 * submit, so results follow each keystroke.
 */
package com.raldelix.appfabflix.players;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final ActivityPlayerWithPlayListPhone activity;

    public SearchQueryListener(ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone) {

        activity = activityPlayerWithPlayListPhone;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        activity.runSearch(query);
        // Returning false leaves SearchView's own default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {

        activity.runSearch(newText);
        return false;
    }
}
