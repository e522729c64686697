/*
 * A submitted query opens SearchActivity with the text as its "query" extra; typing alone does
 * nothing.
 */
package listeners;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.raldelix.appfabflix.rd.RealDebridActivityTv;
import com.raldelix.appfabflix.ui.SearchActivity;

/**
 * The search box of the Real-Debrid TV shell: a submitted query opens the channel search screen.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final RealDebridActivityTv activity;

    public SearchQueryListener(RealDebridActivityTv activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("query", query);
        this.activity.startActivity(intent);
        // Returning true marks the submit as handled, so the SearchView does not also run its
        // default action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // False leaves each text change to the SearchView's default handling.
        return false;
    }
}
