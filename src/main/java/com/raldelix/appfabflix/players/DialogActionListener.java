/*
 * Handles clicks on dialog buttons of the playlist player screen, and the kind given at
 * construction picks one action for each instance. Kinds 0 through 6 close one of the activity's
 * dialogs. Kind 7 opens the settings screen through the activity's pickerLauncher, and every other
 * kind, 8 and 9 included, switches to fullscreen. The listener holds no state of its own and acts
 * only on the activity's fields and methods.
 */
package com.raldelix.appfabflix.players;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.settings.SettingsActivity;

public final class DialogActionListener implements View.OnClickListener {
   public final ActivityPlayerWithPlayList activity;
   public final int kind;

   @Override
   public final void onClick(View view) {
      ActivityPlayerWithPlayList activity = this.activity;
      int orientation;
      // Kinds 0 and 1 both close infoDialog; the entry options dialog wires its close and dismiss
      // rows to them.
      switch(this.kind) {
      case 0:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         // Any exception from dismiss is swallowed, including a NullPointerException when
         // infoDialog was never assigned, so the click still returns normally.
         try {
            activity.infoDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 1:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.infoDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 2:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.optionsDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 3:
         // Kind 3 backs out of the favorite confirm dialog, which is stored in errorDialog;
         // pendingFlag is cleared before that dialog closes.
         activity.pendingFlag = false;

         try {
            activity.errorDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 4:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.alertDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 5:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.warningDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 6:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;

         try {
            activity.pinDialog.dismiss();
         } catch (Exception e) {
         }

         return;
      case 7:
         // Opens SettingsActivity with an explicit Intent that uses the activity as context, and
         // hands it to pickerLauncher.
         activity.pickerLauncher.launch(new Intent(activity, SettingsActivity.class));
         return;
      case 8:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;
         activity.enterFullscreen();
         return;
      case 9:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;
         activity.enterFullscreen();
         return;
      // Unknown kinds fall back to fullscreen, the same as 8 and 9.
      default:
         orientation = ActivityPlayerWithPlayList.defaultOrientation;
         activity.enterFullscreen();
      }
   }

   public DialogActionListener(ActivityPlayerWithPlayList activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
