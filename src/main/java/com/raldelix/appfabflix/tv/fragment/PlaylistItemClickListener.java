/*
 * Click handler for the rows that open TvBrowseFragment2's entry dialog. The constructor sets the
 * kind. Built with an entry (kind 0), it closes optionsDialog and opens the dialog with flag true
 * and no playlist item. Built with a playlist item (kind 1), it closes infoDialog and opens it
 * with flag false and no entry.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.view.View;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPlaylistItem item;
    /**
     * Exactly one of item and entry is non-null, depending on the constructor used.
     */
    public final MyM3UEntry entry;
    public final TvBrowseFragment2 owner;

    public PlaylistItemClickListener(TvBrowseFragment2 tvBrowseFragment2, MyM3UEntry myM3UEntry) {
        this.kind = 0;
        this.owner = tvBrowseFragment2;
        this.entry = myM3UEntry;
        this.item = null;
    }

    @Override
    public final void onClick(View view) {
        MyPlaylistItem myPlaylistItem = this.item;
        MyM3UEntry myM3UEntry = this.entry;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        switch (this.kind) {
            case 0:
                int i = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.optionsDialog.dismiss();
                } catch (Exception ignored) {
                }
                // item is null for kind 0, so this is showEntryDialog(entry, true, null).
                tvBrowseFragment2.showEntryDialog(myM3UEntry, true, myPlaylistItem);
                return;
            default:
                int i2 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    // The source dialog is closed before the new one opens. A failed dismiss is
                    // ignored.
                    tvBrowseFragment2.infoDialog.dismiss();
                } catch (Exception ignored) {
                }
                // entry is null for kind 1, so this is showEntryDialog(null, false, item).
                tvBrowseFragment2.showEntryDialog(myM3UEntry, false, myPlaylistItem);
                return;
        }
    }

    public PlaylistItemClickListener(TvBrowseFragment2 tvBrowseFragment2, MyPlaylistItem myPlaylistItem) {
        this.kind = 1;
        this.owner = tvBrowseFragment2;
        this.entry = null;
        this.item = myPlaylistItem;
    }
}
