/*
 * Lets one class serve as several list and observer callbacks for the playlist player screen.
 * Clicks on channels and playlist items go straight to the activity's play methods. Selecting a
 * channel opens an entry options dialog, and a long press on a playlist item opens a playlist item
 * dialog. Paging data delivered to the Observer is passed on to the channel adapter. Each dialog
 * is saved in the activity field that its own row listeners dismiss: infoDialog for the options
 * dialog and exitDialog for the playlist item dialog.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.FocusBackgroundListener;
import app.listing.EntryClickListener;
import app.listing.ListActionListener;
import app.listing.M3uEntryListener2;
import app.listing.PlaylistItemListener;
import app.listing.PlaylistItemLongListener;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

/**
 * Implements several callback interfaces at once. Every callback works on the same activity, and
 * only onAction reads index.
 */
public final class PlaylistDialogListener implements EntryClickListener, Observer, PlaylistItemListener, ListActionListener, PlaylistItemLongListener, M3uEntryListener2 {
   // selects which of the merged actions this listener runs
   public final int index;
   public final ActivityPlayerWithPlayList activity;

   @Override
   public final void onAction() {
      switch(this.index) {
      case 3:
         int orientation = ActivityPlayerWithPlayList.defaultOrientation;
         break;
      default:
         int orientationValue = ActivityPlayerWithPlayList.defaultOrientation;
      }

   }

   @Override
   public final void onEntrySelected(MyM3UEntry entry) {
      int orientation = ActivityPlayerWithPlayList.defaultOrientation;
      ActivityPlayerWithPlayList activity = this.activity;
      // One focus listener is shared by every row of this dialog.
      FocusBackgroundListener focusListener = new FocusBackgroundListener(23);
      // The inverse of the current favorite state; false means the entry is already a favorite.
      boolean markAsFavorite = !entry.getM3UEntry().isMarkedAsFavorite();
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
      View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_entry_options, null);
      LinearLayout option = (LinearLayout)dialogView.findViewById(R.id.lyt_play);
      // Kind 1 plays the entry and then closes this dialog.
      option.setOnClickListener(new EntryDialogListener(activity, entry, 1));
      option.setOnFocusChangeListener(focusListener);
      option = (LinearLayout)dialogView.findViewById(R.id.lyt_favorite);
      TextView favoriteLabel = (TextView)dialogView.findViewById(R.id.favorite_label);
      // Only the removal wording is set in code; otherwise the layout's label stays.
      if (!markAsFavorite) {
         favoriteLabel.setText(R.string.remove_from_fav);
      }

      // Kind 2 closes this dialog and opens the add or remove favorite confirmation.
      option.setOnClickListener(new EntryDialogListener(activity, entry, 2));
      option.setOnFocusChangeListener(focusListener);
      LinearLayout otherOption = (LinearLayout)dialogView.findViewById(R.id.lyt_close);
      // The close and dismiss rows both map to DialogActionListener kinds that dismiss infoDialog.
      otherOption.setOnClickListener(new DialogActionListener(activity, 0));
      otherOption.setOnFocusChangeListener(focusListener);
      option.setOnFocusChangeListener(focusListener);
      otherOption = (LinearLayout)dialogView.findViewById(R.id.lyt_playlist_options);
      // The entry form of EntryActionListener closes this dialog and reopens the options dialog
      // with the entry.
      otherOption.setOnClickListener(new EntryActionListener(activity, entry));
      otherOption.setOnFocusChangeListener(focusListener);
      otherOption = (LinearLayout)dialogView.findViewById(R.id.lyt_dismiss);
      otherOption.setOnClickListener(new DialogActionListener(activity, 1));
      otherOption.setOnFocusChangeListener(focusListener);
      builder.setView(dialogView);
      // Stored as infoDialog because every row listener above dismisses that field; kept anywhere
      // else, the dialog would stay open after a row is chosen.
      activity.infoDialog = builder.show();
   }

   @Override
   public final void onPlaylistItemClick(MyPlaylistItem item, int position) {
      int orientation = ActivityPlayerWithPlayList.defaultOrientation;
      // The item and its adapter position go to the activity unchanged.
      this.activity.playPlaylistItem(item, position);
   }

   @Override
   public final void onPlaylistItemLongClick(MyPlaylistItem item) {
      int orientation = ActivityPlayerWithPlayList.defaultOrientation;
      ActivityPlayerWithPlayList activity = this.activity;
      FocusBackgroundListener focusListener = new FocusBackgroundListener(18);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
      View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_playlist_item, null);
      LinearLayout option = (LinearLayout)dialogView.findViewById(R.id.lyt_edit);
      // The item form of EntryActionListener closes exitDialog and opens the options dialog for
      // this item.
      option.setOnClickListener(new EntryActionListener(activity, item));
      option.setOnFocusChangeListener(focusListener);
      option = (LinearLayout)dialogView.findViewById(R.id.lyt_playlist_options);
      // With no entry given, EntryDialogListener kind 0 closes exitDialog and opens the options
      // dialog with a null entry and item.
      option.setOnClickListener(new EntryDialogListener(activity));
      option.setOnFocusChangeListener(focusListener);
      builder.setView(dialogView);
      // Both rows dismiss exitDialog, so the dialog must be saved there.
      activity.exitDialog = builder.show();
   }

   /**
    * value must be a PagingData, or the cast throws ClassCastException. Nothing is forwarded while
    * channelAdapter is still null.
    */
   @Override
   public final void onChanged(Object value) {
      PagingData data = (PagingData)value;
      PagingDataAdapter adapter = this.activity.channelAdapter;
      if (adapter != null) {
         // submitData with a Lifecycle replaces what the adapter showed and ties the loading to
         // the activity's lifecycle.
         adapter.submitData(this.activity.getLifecycle(), data);
      }

   }

   @Override
   public final void onEntryClick(M3UEntry entry, int position) {
      int orientation = ActivityPlayerWithPlayList.defaultOrientation;
      // Unlike the play row of the options dialog, which passes -1, a direct click passes the real
      // list position.
      this.activity.playChannel(entry, position);
   }

   public PlaylistDialogListener(ActivityPlayerWithPlayList activity, int index) {
      this.index = index;
      this.activity = activity;
   }
}
