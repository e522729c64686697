/*
 * Sends submitted search text to the fragment in the content container when that fragment is a
 * SearchFragment. It then clears focus from the activity's search view. Text changes return false,
 * so the view keeps its default behaviour for them.
 */
package app.tv.listeners;

import com.raldelix.appfabflix.R;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.raldelix.appfabflix.tv.ui.MainTvActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MainTvActivity activity;

    public SearchQueryListener(MainTvActivity mainTvActivity) {
        this.activity = mainTvActivity;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        int defaultIndex = MainTvActivity.DEFAULT_INDEX;
        MainTvActivity activity = this.activity;
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).onQueryTextSubmit(query);
        }
        // This runs even when no SearchFragment is shown.
        activity.searchView.clearFocus();
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }
}
