// Stand-in for leanback's SearchSupportFragment.SearchResultProvider as the obfuscated name
// androidx.leanback.app.Q_2. An implementer that gives none of the methods has no result rows and
// leaves the typed text to the search bar.
package androidx.leanback.app;

import androidx.leanback.widget.ObjectAdapter;

public interface Q_2 extends SearchSupportFragment.SearchResultProvider {
    @Override
    default ObjectAdapter getResultsAdapter() {
        return null;
    }

    @Override
    default boolean onQueryTextChange(String newQuery) {
        return false;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
