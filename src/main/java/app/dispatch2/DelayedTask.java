/*
 * A TimerTask whose run executes on the Timer's background thread and immediately moves the real
 * work to a UI thread through runOnUiThread. The action chooses which activity or player listener
 * supplies that thread and which runnable and code to post; each runnable gets this task so it can
 * reach the same target. ClickHandler schedules action 0 after the login form is submitted.
 */
package app.dispatch2;

import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;
import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.FullScreenPlayerListener;
import com.raldelix.appfabflix.players.MultiTaskRunnable;
import com.raldelix.appfabflix.players.PlayerEventListener2;

import app.browse.PlayerEventListener;
import app.dispatch3.TaskRunnable;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final int action;
    public final Object target;

    public DelayedTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the cast in its branch; a mismatch throws ClassCastException on
        // the timer thread rather than on the UI thread.
        switch (this.action) {
            case 0:
                ((ActivityConnectAPI) this.target).runOnUiThread(new app.dispatch.DelayedTask(this, 1));
                return;
            case 1:
                ((ActivityConnectM3U) this.target).runOnUiThread(new app.dispatch.DelayedTask(this, 2));
                return;
            case 2:
                ((ActivityConnectMacStalker) this.target).runOnUiThread(new app.dispatch.DelayedTask(this, 4));
                return;
            case 3:
                ((PlayerEventListener2) this.target).activity.runOnUiThread(new TaskRunnable(this, 18));
                return;
            case 4:
                ((ActivityPlayerWithPlayListPhone) ((PlayerEventListener) this.target).playerHost).runOnUiThread(new TaskRunnable(this, 26));
                return;
            case 5:
                ((FullScreenPlayerListener) this.target).fullScreenPlayer.runOnUiThread(new MultiTaskRunnable(this, 3));
                return;
            default:
                ((app.brilabex.PlayerEventListener) this.target).activity.runOnUiThread(new MultiTaskRunnable(this, 28));
                return;
        }
    }
}
