/*
 * Receives paged channel data for ActivitySelectChannel. Each emitted PagingData is submitted to
 * the activity's channelAdapter, tied to the activity lifecycle, and then the progress dialog is
 * dismissed if one was given and is still showing. Both mode branches do the same work.
 */
package com.raldelix.appfabflix.players;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import androidx.paging.PagingData;

public final class SelectChannelObserver implements Observer {

   public final ActivitySelectChannel activity;
   public final ProgressDialog progressDialog;
   public final int mode;

   public SelectChannelObserver(ActivitySelectChannel activity, ProgressDialog progressDialog, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.progressDialog = progressDialog;
   }

   @Override
   public final void onChanged(Object playlistAndUsers) {
      switch(this.mode) {
         case 0: {
            PagingData event = (PagingData)playlistAndUsers;
            this.activity.channelAdapter.submitData(this.activity.getLifecycle(), event);
            ProgressDialog dialog = this.progressDialog;
            // The null check lets callers pass no dialog; the isShowing check avoids dismissing
            // one twice.
            if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
            }
            break;
         }
         default: {
            PagingData event = (PagingData)playlistAndUsers;
            this.activity.channelAdapter.submitData(this.activity.getLifecycle(), event);
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
            }
         }
      }

   }
}
