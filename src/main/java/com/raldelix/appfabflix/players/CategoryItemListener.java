package com.raldelix.appfabflix.players;

import android.content.Intent;

import app.listing.ListActionListener;
import app.listing.PlaylistItemListener;
import app.listing.PlaylistItemLongListener;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

/**
 * Category rows of the category picker: a click (or long press) opens the channel picker for
 * that category, passing on the pane flags and the EPG flag; its answer comes back through the
 * picker's result launcher.
 */
public final class CategoryItemListener implements PlaylistItemListener, ListActionListener, PlaylistItemLongListener {
    public final ActivitySelectCategory activity;

    public CategoryItemListener(ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaylistItemClick(MyPlaylistItem item, int position) {
        openChannels(item);
    }

    @Override
    public void onPlaylistItemLongClick(MyPlaylistItem item) {
        openChannels(item);
    }

    /** Focus moved between rows: nothing to do. */
    @Override
    public void onAction() {
    }

    public final void openChannels(MyPlaylistItem item) {
        if (item == null || item.getPlaylistItem() == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivitySelectChannel.class);
        intent.putExtra("catName", item.getPlaylistItem().getTitle());
        intent.putExtra("isEpg", activity.isEpg);
        intent.putExtra("isPlayerTopLeft", activity.isPlayerTopLeft);
        intent.putExtra("isPlayerTopRight", activity.isPlayerTopRight);
        intent.putExtra("isPlayerBottonLeft", activity.isPlayerBottomLeft);
        intent.putExtra("isPlayerBottonRight", activity.isPlayerBottomRight);
        activity.resultLauncher.launch(intent);
    }
}
