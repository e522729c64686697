package com.raldelix.appfabflix.players;

import android.app.Activity;

import app.listing.EntryClickListener;
import app.listing.ListActionListener;
import app.listing.M3uEntryListener2;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import state.AppState;

/**
 * Channel rows of the channel picker: the picked channel goes into the multi-view pane that the
 * flags name (and is the selected entry), then the picker closes with RESULT_OK.
 */
public final class ChannelSelectListener implements M3uEntryListener2, ListActionListener, EntryClickListener {
    public final ActivitySelectChannel activity;

    public ChannelSelectListener(ActivitySelectChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onEntryClick(M3UEntry entry, int position) {
        select(entry);
    }

    @Override
    public void onEntrySelected(MyM3UEntry entry) {
        if (entry != null) {
            select(entry.getM3UEntry());
        }
    }

    /** Focus moved between rows: nothing to do. */
    @Override
    public void onAction() {
    }

    public final void select(M3UEntry entry) {
        if (entry == null) {
            return;
        }
        AppState.selectedEntry = entry;
        if (activity.isPlayerTopLeft) {
            AppState.topLeftEntry = entry;
        } else if (activity.isPlayerTopRight) {
            AppState.topRightEntry = entry;
        } else if (activity.isPlayerBottomLeft) {
            AppState.bottomLeftEntry = entry;
        } else if (activity.isPlayerBottomRight) {
            AppState.bottomRightEntry = entry;
        }
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
