/*
 * Sends every search text change and every submission to the fragment's filterChannels, so the
 * channel list filters as the user types. Returning false leaves the SearchView's default handling
 * in place.
 */
package com.raldelix.appfabflix.tv.fragment;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final TvBrowseFragment2 fragment;

    public SearchQueryListener(TvBrowseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        this.fragment.filterChannels(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        this.fragment.filterChannels(str);
        return false;
    }
}
