/*
 * Turns each text change in the EPG search box into a new paged query. The query is stored in the
 * view model, the old entries LiveData loses its observers for the activity, and the fresh search
 * result is observed by a ResultObserver that feeds the adapter. Submitting returns false, so the
 * SearchView keeps its default submit handling.
 */
package app.dispatch;

import androidx.appcompat.widget.SearchView;

import app.m3u.query.PlaylistViewModel;

import com.raldelix.appfabflix.epg_new.ui.MyEpgActivity;

public final class EpgSearchListener implements SearchView.OnQueryTextListener {

    public final MyEpgActivity activity;

    public EpgSearchListener(MyEpgActivity myEpgActivity) {
        this.activity = myEpgActivity;
    }

    @Override
    public final boolean onQueryTextChange(String string) {
        MyEpgActivity myEpgActivity = this.activity;
        // An empty query is ignored until a search has started.
        if (myEpgActivity.viewModel != null && (myEpgActivity.ready || !string.isEmpty())) {
            myEpgActivity.ready = true;
            PlaylistViewModel viewModel = myEpgActivity.viewModel;
            viewModel.searchQuery.setValue(string);
            if (viewModel.entries != null) {
                // Removing the activity's observers from the old LiveData first stops results of
                // an earlier query from reaching the adapter after a new one starts.
                viewModel.entries.removeObservers(myEpgActivity.self);
            }
            viewModel.entries = viewModel.searchEntries(string, true);
            // Each change replaces entries and passes a new ResultObserver in mode 1 to entries.observe.
            myEpgActivity.viewModel.entries.observe(myEpgActivity.self, new ResultObserver(myEpgActivity, 1));
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String string) {
        return false;
    }
}
