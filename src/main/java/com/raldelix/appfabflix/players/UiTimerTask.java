/*
 * TimerTask that, when its Timer fires, posts a TaskRunnable to the activity's UI thread with a
 * code picked from kind: kinds 0 to 4 map to 17, 19, 20, 21 and 22, and any other kind to 23.
 */
package com.raldelix.appfabflix.players;

import android.app.ProgressDialog;

import app.dispatch3.TaskRunnable;

import java.util.TimerTask;

public final class UiTimerTask extends TimerTask {
    public final int kind;
    public final ProgressDialog dialog;
    public final ActivityPlayerWithPlayList list;

    public UiTimerTask(ActivityPlayerWithPlayList list, ProgressDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // runOnUiThread is needed because Timer runs tasks on its own background thread; each
        // runnable is given this task along with its code.
        switch (this.kind) {
            case 0:
                this.list.runOnUiThread(new TaskRunnable(this, 17));
                break;
            case 1:
                this.list.runOnUiThread(new TaskRunnable(this, 19));
                break;
            case 2:
                this.list.runOnUiThread(new TaskRunnable(this, 20));
                break;
            case 3:
                this.list.runOnUiThread(new TaskRunnable(this, 21));
                break;
            case 4:
                this.list.runOnUiThread(new TaskRunnable(this, 22));
                break;
            default:
                this.list.runOnUiThread(new TaskRunnable(this, 23));
                break;
        }
    }
}
