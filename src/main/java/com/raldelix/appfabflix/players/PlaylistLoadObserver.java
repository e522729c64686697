package com.raldelix.appfabflix.players;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import androidx.paging.PagingData;

/**
 * LiveData observer. Each emitted PagingData goes to the activity's adapter, and then the
 * progress dialog is closed if it is still up.
 */
public final class PlaylistLoadObserver implements Observer
{
    public final MovieDetailActivityNew activity;
    public final ProgressDialog dialog;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException if the observed LiveData emits anything other than a
        // PagingData.
        PagingData event = (PagingData) obj;
        // Both branches run the same steps, so kind does not change behaviour.
        switch (i) {
            case 0:
                MovieDetailActivityNew movieDetailActivityNew = this.activity;
                movieDetailActivityNew.adapter.submitData(movieDetailActivityNew.getLifecycle(), event);
                ProgressDialog progressDialog = this.dialog;
                // The dialog may be null or already closed; isShowing() avoids a second dismiss.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            default:
                MovieDetailActivityNew movieDetailActivityNew2 = this.activity;
                movieDetailActivityNew2.adapter.submitData(movieDetailActivityNew2.getLifecycle(), event);
                ProgressDialog progressDialog2 = this.dialog;
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                    return;
                }
                return;
        }
    }

    public PlaylistLoadObserver(MovieDetailActivityNew movieDetailActivityNew, ProgressDialog progressDialog, int i) {
        this.kind = i;
        this.activity = movieDetailActivityNew;
        this.dialog = progressDialog;
    }
}
