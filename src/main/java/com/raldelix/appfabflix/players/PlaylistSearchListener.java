/*
 * Passes both submitted and changed query text to the activity's searchChannels, so a search runs
 * on every keystroke and again on submit.
 */
package com.raldelix.appfabflix.players;

import androidx.appcompat.widget.SearchView;

public final class PlaylistSearchListener implements SearchView.OnQueryTextListener {
    private final ActivityPlayerWithPlayList activity;

    public PlaylistSearchListener(ActivityPlayerWithPlayList activity) {
        this.activity = activity;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.searchChannels(query);
       // Returning false lets the SearchView carry out its default submit handling.
       return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchChannels(newText);
        return false;
    }
}
