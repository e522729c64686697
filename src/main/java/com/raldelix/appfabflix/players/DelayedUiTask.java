package com.raldelix.appfabflix.players;

import android.app.ProgressDialog;

import com.raldelix.appfabflix.players.MultiTaskRunnable;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread, so each case only posts its work to the activity's UI
 * thread.
 */
public final class DelayedUiTask extends TimerTask {
    public final int taskType;
    public final ActivityPlayerWithPlayListPhone phone;
    public final ProgressDialog dialog;

    public DelayedUiTask(ActivityPlayerWithPlayListPhone phone,
                  ProgressDialog dialog, int taskType) {

        this.taskType = taskType;
        this.phone = phone;
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        // taskType 0 to 4 selects MultiTaskRunnable codes 24, 25, 27, 28 and 29. Any other value
        // posts DialogTaskRunnable code 0.
        switch (taskType) {
            case 0:
                phone.runOnUiThread(new MultiTaskRunnable(this, 24));
                return;
            case 1:
                phone.runOnUiThread(new MultiTaskRunnable(this, 25));
                return;
            case 2:
                phone.runOnUiThread(new MultiTaskRunnable(this, 27));
                return;
            case 3:
                phone.runOnUiThread(new MultiTaskRunnable(this, 28));
                return;
            case 4:
                phone.runOnUiThread(new MultiTaskRunnable(this, 29));
                return;
            default:
                phone.runOnUiThread(new DialogTaskRunnable(this, 0));
                return;
        }
    }
}
