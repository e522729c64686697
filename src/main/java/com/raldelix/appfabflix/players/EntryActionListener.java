/*
 * Opens the entry options dialog from one of two earlier dialogs, closing that dialog first. The
 * constructor chosen fixes the kind. Built from a playlist item, it closes exitDialog and passes
 * the item with false; built from an entry, it closes infoDialog and passes the entry with true.
 * The other of entry and item stays null.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

public final class EntryActionListener implements View.OnClickListener {
   public final ActivityPlayerWithPlayList activity;
   public final MyM3UEntry entry;
   public final int kind;
   public final MyPlaylistItem item;

   @Override
   public final void onClick(View view) {
      MyPlaylistItem item = this.item;
      MyM3UEntry entry = this.entry;
      ActivityPlayerWithPlayList activity = this.activity;
      switch(this.kind) {
      case 0:
         int orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.exitDialog.dismiss();
         } catch (Exception e) {
         }

         // Here entry is always null, because only the item constructor sets kind 0.
         activity.showEntryOptionsDialog(entry, false, item);
         return;
      default:
         int orientationValue = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.infoDialog.dismiss();
         } catch (Exception e) {
         }

         activity.showEntryOptionsDialog(entry, true, item);
      }
   }

   public EntryActionListener(ActivityPlayerWithPlayList activity, MyM3UEntry entry) {
      this.kind = 1;
      this.activity = activity;
      this.entry = entry;
      this.item = null;
   }

   public EntryActionListener(ActivityPlayerWithPlayList activity, MyPlaylistItem item) {
      this.kind = 0;
      this.activity = activity;
      this.entry = null;
      this.item = item;
   }
}
