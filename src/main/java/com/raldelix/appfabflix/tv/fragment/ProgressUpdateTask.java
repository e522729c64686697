/*
 * Timer task tied to a TvBrowseFragment2 and a ProgressDialog. Its run executes on the Timer's
 * background thread, so it never touches views. Instead it posts a MultiTaskRunnable carrying this
 * task to the host activity's UI thread, and the runnable chooses its work from the kind passed
 * in.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.app.ProgressDialog;

import com.raldelix.appfabflix.players.MultiTaskRunnable;

import java.util.TimerTask;

public final class ProgressUpdateTask extends TimerTask {
    public final ProgressDialog dialog;
    public final int kind;
    public final TvBrowseFragment2 owner;

    @Override
    public final void run() {
        // The runnable kind is this kind plus 6: 0 gives 6, 2 gives 8, 4 gives 10. Every value of
        // 5 or more, and every negative value, gives 11.
        switch (this.kind) {
            case 0:
                // hostActivity must still be set when the timer fires, or this call throws.
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 6));
                return;
            case 1:
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 7));
                return;
            case 2:
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 8));
                return;
            case 3:
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 9));
                return;
            case 4:
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 10));
                return;
            default:
                this.owner.hostActivity.runOnUiThread(new MultiTaskRunnable(this, 11));
                return;
        }
    }

    public ProgressUpdateTask(TvBrowseFragment2 tvBrowseFragment2, ProgressDialog progressDialog, int i) {
        this.kind = i;
        this.owner = tvBrowseFragment2;
        this.dialog = progressDialog;
    }
}
