/*
 * Runs the actions of the entry options dialog and the playlist item dialog for one channel entry.
 * Kind 0 closes exitDialog and reopens the entry options dialog with no entry, and kind 1 plays
 * the entry and closes infoDialog. Any other kind closes infoDialog and opens a dialog asking to
 * add or remove the entry as a favorite. That confirm dialog is stored in the activity's
 * errorDialog, so its back button, a DialogActionListener of kind 3, can close it.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dispatch.FocusBackgroundListener;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

public final class EntryDialogListener implements View.OnClickListener {
   public final ActivityPlayerWithPlayList activity;
   public final MyM3UEntry entry;
   public final int kind;

   @Override
   public final void onClick(View view) {
      MyM3UEntry entry = this.entry;
      ActivityPlayerWithPlayList activity = this.activity;
      int orientation;
      switch(this.kind) {
      case 0:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.exitDialog.dismiss();
         } catch (Exception e) {
         }

         // When built with the one-argument constructor, entry is null here.
         activity.showEntryOptionsDialog(entry, true, null);
         return;
      case 1:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;
         // Plays before dismissing, and passes -1 as the position instead of a list position.
         activity.playChannel(entry.getM3UEntry(), -1);

         try {
            activity.infoDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      default:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.infoDialog.dismiss();
         } catch (Exception e) {
         }

         M3UEntry m3uEntry = entry.getM3UEntry();
         // The target state is the inverse of the current one: an entry already marked favorite
         // gives false, so the dialog offers removal.
         boolean markAsFavorite = !m3uEntry.isMarkedAsFavorite();
         FocusBackgroundListener focusListener = new FocusBackgroundListener(22);
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_favorite_confirm, null);
         TextView titleView = (TextView)dialogView.findViewById(R.id.confirm_title);
         TextView messageView = (TextView)dialogView.findViewById(R.id.confirm_message);
         // Only the removal case replaces the texts; adding keeps the layout's own title and
         // message.
         if (!markAsFavorite) {
            titleView.setText(R.string.remove_from_fav);
            messageView.setText(R.string.remove_fav_message);
         }

         Button button = (Button)dialogView.findViewById(R.id.btn_dialog_back);
         button.setOnFocusChangeListener(focusListener);
         button.setOnClickListener(new DialogActionListener(activity, 3));
         button = (Button)dialogView.findViewById(R.id.btn_dialog_confirm);
         button.setOnFocusChangeListener(focusListener);
         // The confirm button gets the target state, the raw entry and its wrapper; what happens
         // to them is decided by PlayerActionListener.
         button.setOnClickListener(new PlayerActionListener(activity, markAsFavorite, m3uEntry, entry, 1));
         builder.setView(dialogView);
         activity.errorDialog = builder.show();
      }
   }

   public EntryDialogListener(ActivityPlayerWithPlayList activity, MyM3UEntry entry, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.entry = entry;
   }

   public EntryDialogListener(ActivityPlayerWithPlayList activity) {
      this.kind = 0;
      this.activity = activity;
      this.entry = null;
   }
}
