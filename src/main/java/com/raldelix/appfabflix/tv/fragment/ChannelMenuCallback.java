/*
 * Routes the list, paging and dialog events of a TvBrowseFragment2 through one object. Paging
 * pages seen by onChanged go to the owner's itemAdapter. A plain entry click sets
 * AppState.currentItem and plays the entry, and a playlist item click is forwarded to
 * onItemSelected. Entry selection and a playlist long click each inflate a dialog whose rows get
 * EntryOptionsClickListener, PlaylistItemClickListener or DialogClickListener instances bound to
 * the same owner. The shown dialog is stored on the owner as optionsDialog or infoDialog, and
 * those listeners read that field back to dismiss it.
 */
package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import app.listing.EntryAdapter;
import app.listing.EntryClickListener;
import app.listing.ListActionListener;
import app.listing.M3uEntryListener2;
import app.listing.PlaylistItemListener;
import app.listing.PlaylistItemLongListener;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.FocusHighlightListener;

import state.AppState;

/**
 * One callback object serving several listener interfaces for a TvBrowseFragment2. kind only
 * matters in onAction.
 */
public final class ChannelMenuCallback implements PlaylistItemListener, ListActionListener, PlaylistItemLongListener, Observer, M3uEntryListener2, EntryClickListener {
    /**
     * Fragment whose fields every handler reads and writes; the dialogs stored on it here are
     * dismissed later by the row listeners.
     */
    public final TvBrowseFragment2 owner;
    public final int kind;

    @Override
    public void onChanged(Object obj) {
        // The cast assumes the observed data carries PagingData values; any other type throws
        // ClassCastException.
        PagingData playbackEvent = (PagingData) obj;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        EntryAdapter playbackCallback = tvBrowseFragment2.itemAdapter;
        // The adapter may not exist yet, and then the page is dropped. Passing the owner's
        // lifecycle to submitData ties the paging work to the fragment's lifecycle.
        if (playbackCallback != null) {
            playbackCallback.submitData(tvBrowseFragment2.getLifecycle(), playbackEvent);
        }
    }

    @Override
    public void onAction() {
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        switch (this.kind) {
            case 1:
                int i = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                return;
            default:
                int i2 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                return;
        }
    }

    @Override
    public void onEntrySelected(MyM3UEntry entry) {
        int i = TvBrowseFragment2.INITIAL_VALUE;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        tvBrowseFragment2.getClass();
        FocusHighlightListener focusHighlightListener = new FocusHighlightListener(10);
        // z is true when the entry is not yet a favourite. The layout's default label is kept in
        // that case and swapped for the remove text only when the entry already is one.
        boolean z = !entry.getM3UEntry().isMarkedAsFavorite();
        AlertDialog.Builder builder = new AlertDialog.Builder(tvBrowseFragment2.hostActivity, R.style.AlertDialogTheme);
        View inflate = tvBrowseFragment2.getLayoutInflater().inflate(R.layout.dialog_entry_options, null);
        View linearLayout = (LinearLayout) inflate.findViewById(R.id.lyt_play);
        // Play row: EntryOptionsClickListener kind 0 sets the current item, plays the entry with
        // position -1 and dismisses this dialog.
        linearLayout.setOnClickListener(new EntryOptionsClickListener(tvBrowseFragment2, entry, 0));
        linearLayout.setOnFocusChangeListener(focusHighlightListener);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lyt_favorite);
        TextView textView = (TextView) inflate.findViewById(R.id.favorite_label);
        if (!z) {
            textView.setText(R.string.remove_from_fav);
        }
        // Favourite row: kind 1 dismisses this dialog and opens a confirmation dialog that adds or
        // removes the favourite.
        linearLayout2.setOnClickListener(new EntryOptionsClickListener(tvBrowseFragment2, entry, 1));
        linearLayout2.setOnFocusChangeListener(focusHighlightListener);
        View linearLayout3 = (LinearLayout) inflate.findViewById(R.id.lyt_close);
        // DialogClickListener kinds 1 and 2 both dismiss optionsDialog, so the close row and the
        // dismiss row act the same.
        linearLayout3.setOnClickListener(new DialogClickListener(tvBrowseFragment2, 1));
        linearLayout3.setOnFocusChangeListener(focusHighlightListener);
        linearLayout2.setOnFocusChangeListener(focusHighlightListener);
        View linearLayout4 = (LinearLayout) inflate.findViewById(R.id.lyt_playlist_options);
        // PlaylistItemClickListener built with an entry takes kind 0: it dismisses optionsDialog
        // and opens the entry dialog with flag true and no playlist item.
        linearLayout4.setOnClickListener(new PlaylistItemClickListener(tvBrowseFragment2, entry));
        linearLayout4.setOnFocusChangeListener(focusHighlightListener);
        View linearLayout5 = (LinearLayout) inflate.findViewById(R.id.lyt_dismiss);
        linearLayout5.setOnClickListener(new DialogClickListener(tvBrowseFragment2, 2));
        linearLayout5.setOnFocusChangeListener(focusHighlightListener);
        builder.setView(inflate);
        // The shown dialog must be stored because each row listener dismisses it through this
        // field. A later call overwrites the reference.
        tvBrowseFragment2.optionsDialog = builder.show();
    }

    @Override
    public void onPlaylistItemClick(MyPlaylistItem item, int position) {
        int i = TvBrowseFragment2.INITIAL_VALUE;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        // The item and its list position are passed on unchanged.
        tvBrowseFragment2.onItemSelected(item, position);
    }

    @Override
    public void onPlaylistItemLongClick(MyPlaylistItem item) {
        int i = TvBrowseFragment2.INITIAL_VALUE;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        tvBrowseFragment2.getClass();
        FocusHighlightListener focusHighlightListener = new FocusHighlightListener(5);
        AlertDialog.Builder builder = new AlertDialog.Builder(tvBrowseFragment2.hostActivity, R.style.AlertDialogTheme);
        View inflate = tvBrowseFragment2.getLayoutInflater().inflate(R.layout.dialog_playlist_item, null);
        View linearLayout = (LinearLayout) inflate.findViewById(R.id.lyt_edit);
        // PlaylistItemClickListener built with an item takes kind 1: it dismisses infoDialog and
        // calls showEntryDialog(null, false, item).
        linearLayout.setOnClickListener(new PlaylistItemClickListener(tvBrowseFragment2, item));
        linearLayout.setOnFocusChangeListener(focusHighlightListener);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lyt_playlist_options);
        // The one-argument constructor gives kind 2 with a null entry, so this row dismisses
        // infoDialog and calls showEntryDialog(null, true, null).
        linearLayout2.setOnClickListener(new EntryOptionsClickListener(tvBrowseFragment2));
        linearLayout2.setOnFocusChangeListener(focusHighlightListener);
        builder.setView(inflate);
        // Stored in infoDialog, which both row listeners above dismiss before they open the entry
        // dialog.
        tvBrowseFragment2.infoDialog = builder.show();
    }

    public ChannelMenuCallback(TvBrowseFragment2 tvBrowseFragment2, int i) {
        this.kind = i;
        this.owner = tvBrowseFragment2;
    }

    @Override
    public void onEntryClick(M3UEntry entry, int positon) {
        int i = TvBrowseFragment2.INITIAL_VALUE;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        // The row click stored the stored row as the selected item; it becomes the item played.
        AppState.currentItem = AppState.selectedItem;
        // The row's position is passed through. The dialog's play row passes -1 instead.
        tvBrowseFragment2.playChannel(entry, positon);
    }
}
