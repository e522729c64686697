package listeners;

import androidx.appcompat.widget.SearchView;

/**
 * Search box of the phone home's toolbar menu. It holds no list to filter, so it leaves both the
 * typed text and the submit to the SearchView's own handling.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
