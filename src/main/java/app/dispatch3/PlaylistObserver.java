/*
 * Observer that, on each playlist update with content, loads the playlist groups and their M3U
 * entries into the activity, refreshes the group and channel adapters, and closes the progress
 * dialog. On API 24 and above the per-item work goes to ActionConsumer with code 3. Below that, an
 * explicit loop appends each complete item's title to groupNames and its entries to allEntries.
 * The activity's lists, the adapters and the dialog are shared state that this observer changes in
 * place.
 */
package app.dispatch3;

import android.os.Build;

import androidx.lifecycle.Observer;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

import java.util.ArrayList;
import java.util.List;

import app.browse.ActionConsumer;

public class PlaylistObserver implements Observer {

    public final AddLinkAndShowChanelsActivities activities;

    public PlaylistObserver(AddLinkAndShowChanelsActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onChanged(Object o) {

        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        List<MyPlaylistItem> playlistItems = (List<MyPlaylistItem>) o;
        final int DEFAULT_CODE = AddLinkAndShowChanelsActivities.DEFAULT_CODE;

        // An update counts as empty when it is null, has no items, or has one item with no
        // playlist item or no entries. In that case the dialog is only dismissed. Two items that
        // both lack entries go to the other branch instead, and the loop skips them there.
        if (playlistItems == null || playlistItems.size() == 0
                || (playlistItems.size() == 1 && (playlistItems.get(0).getPlaylistItem() == null
                || playlistItems.get(0).getPlaylistItem().getM3UEntries() == null))) {
            if (activities.progressDialog != null && activities.progressDialog.isShowing()) {
                activities.progressDialog.dismiss();
            }
        } else {


            // Collection streams need API 24 (N), hence the two branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                playlistItems.stream().forEach(new ActionConsumer(activities, 3));

                if (activities.groupAdapter != null) {
                    activities.groupAdapter.notifyDataSetChanged();
                }

                try {
                    if (activities.channelAdapter != null) {
                        // entries becomes the activity's own list. allEntries becomes a separate
                        // copy taken now, so later changes to the activity's list do not reach it.
                        activities.channelAdapter.entries = activities.allEntries;
                        activities.channelAdapter.allEntries = new ArrayList<>();
                        activities.channelAdapter.allEntries.addAll(activities.channelAdapter.entries);

                        // filterActive stays false only while notifyDataSetChanged runs. If that
                        // call throws, the catch swallows the exception and filterActive stays
                        // false.
                        activities.channelAdapter.filterActive = false;
                        activities.channelAdapter.notifyDataSetChanged();
                        activities.channelAdapter.filterActive = true;

                    }
                } catch (Exception exp) {
                }

                // Here the dialog is dismissed without the isShowing check used in the empty case.
                if (activities.progressDialog != null) {
                    activities.progressDialog.dismiss();
                }
            } else {
                for (MyPlaylistItem playlistItem : playlistItems) {
                    // Items with no playlist item or no entries are skipped, so groupNames and
                    // allEntries grow only for complete items.
                    if (playlistItem.getPlaylistItem() != null && playlistItem.getPlaylistItem().getM3UEntries() != null) {
                        activities.groupNames.add(playlistItem.getPlaylistItem().getTitle());
                        activities.allEntries.addAll(playlistItem.getPlaylistItem().getM3UEntries());
                    }
                }
                if (activities.groupAdapter != null) {
                    activities.groupAdapter.notifyDataSetChanged();
                }

                try {
                    if (activities.channelAdapter != null) {
                        activities.channelAdapter.entries = activities.allEntries;
                        activities.channelAdapter.allEntries = new ArrayList<>();
                        activities.channelAdapter.allEntries.addAll(activities.channelAdapter.entries);

                        activities.channelAdapter.filterActive = false;
                        activities.channelAdapter.notifyDataSetChanged();
                        activities.channelAdapter.filterActive = true;

                    }
                } catch (Exception exp) {
                }

                if (activities.progressDialog != null) {
                    activities.progressDialog.dismiss();
                }
            }

        }
    }
}
