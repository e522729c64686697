/*
 * Routes events from a category screen: the same class serves as the LiveData observer that feeds
 * paging snapshots into the fragment's adapter and as the click listener that records the chosen
 * entry and opens the matching screen. The kind number given at construction changes behaviour
 * only in onChanged; the click path is the same for every kind, and onAction and onEntrySelected
 * do nothing. A click writes the selection into AppState before any screen starts, so
 * CategoryFragment's event handling can read it later.
 */
package app.browse2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.listing.EntryClickListener;
import app.listing.ListActionListener;
import app.listing.M3uEntryListener2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.SeriesPlayActivity;

import app.m3u.query.ImdbLookupTask;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import state.AppState;

/**
 * The owning fragment and kind are fixed at construction; CategoryFragment creates kind 0 for
 * search results, kind 4 for the category listing, and kinds 1 to 3 to hand to its EntryAdapter.
 */
public final class CallbackAdapter implements Observer, M3uEntryListener2, ListActionListener, EntryClickListener {
    public final int kind;
    public final CategoryFragment owner;

    public CallbackAdapter(CategoryFragment caf, int kind) {
        this.kind = kind;
        this.owner = caf;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onEntrySelected(MyM3UEntry myM3UEntry) {
    }

    @Override
    public void onEntryClick(M3UEntry m3UEntry, int position) {
        CategoryFragment caf = this.owner;
        // CategoryFragment's event handler reads this shared selection back, the stored row
        // included (it is the row at the clicked position).
        AppState.selectedEntry = m3UEntry;
        AppState.selectedItem = (MyM3UEntry) caf.adapter.peek(position);
        // The clicked position is saved in settings as the last viewed channel index before any
        // screen is chosen, including when only an IMDb lookup is started.
        App.getInstance().getSettings().setLastViewChannelIndex(position);
        if (m3UEntry.getTvgEpgUrl() != null) {
            m3UEntry.getTvgEpgUrl();
        }
        Intent intent = new Intent(caf.activity, ActivityPlayerWithPlayListPhone.class);
        if (m3UEntry.getSeriesCategory() != null) {
            AppState.selectedEntry = m3UEntry;
            intent = new Intent(caf.activity, SeriesPlayActivity.class);
        }
        if (m3UEntry.getMovie() != null) {
            intent = new Intent(caf.activity, AboutMovieActivity.class);
            // Without an IMDb id nothing is started here. The lookup is given the stored row of the
            // clicked entry, saved above.
            if (m3UEntry.getImdbid() == null) {
                new ImdbLookupTask(1).execute(new MyM3UEntry[]{AppState.selectedItem});
                return;
            }
            intent.putExtra("imdbid", m3UEntry.getImdbid());
        }
        // Category id, type and name go as extras to whichever screen was chosen, player and
        // series screens included.
        intent.putExtra("catId", caf.categoryId);
        intent.putExtra("typ", caf.type);
        intent.putExtra("CatName", caf.categoryName);
        // Adult entries are handed with the prepared intent to CategoryFragment.showAdultDialog
        // instead of being started here; other entries start at once, and an exception from
        // starting is dropped.
        if (m3UEntry.isAdult) {
            caf.showAdultDialog(intent);
        } else {
            try {
                caf.startActivity(intent);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        int n = this.kind;
        PagingData event = (PagingData) obj;
        switch (n) {
            case 0: {
                CategoryFragment caf = this.owner;
                PagingDataAdapter callback = caf.adapter;
                if (callback != null) {
                    callback.submitData(caf.getLifecycle(), event);
                }
                return;
            }
            default: {
                CategoryFragment caf = this.owner;
                PagingDataAdapter callback = caf.adapter;
                if (callback != null && event != null) {
                    callback.submitData(caf.getLifecycle(), event);
                }
                return;
            }
        }
    }
}
