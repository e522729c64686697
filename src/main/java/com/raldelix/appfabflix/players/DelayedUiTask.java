/*
 * Timer task that, when it fires, hands a MultiTaskRunnable built around itself to the phone
 * player activity's UI thread, so that runnable can reach the stored activity and progress dialog.
 */
package com.raldelix.appfabflix.players;

import android.app.ProgressDialog;

import com.raldelix.appfabflix.players.MultiTaskRunnable;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final int taskType;
    public final ActivityPlayerWithPlayListPhone phone;
    /**
     * The runnable reads this field, since it is given this task rather than the dialog itself.
     */
    public final ProgressDialog dialog;

    public DelayedUiTask(ActivityPlayerWithPlayListPhone phone,
                  ProgressDialog dialog, int taskType) {

        this.taskType = taskType;
        this.phone = phone;
        this.dialog = dialog;
    }
    /**
     * TimerTask.run executes on the Timer's background thread, so the work is posted with
     * runOnUiThread because views and dialogs must be changed on the main thread.
     */
    @Override
    public final void run() {
        // Every taskType posts MultiTaskRunnable code 0, which closes this task's dialog.
        switch (taskType) {
            case 0:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            case 1:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            case 2:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            case 3:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            case 4:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            default:
                phone.runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
        }
    }
}
