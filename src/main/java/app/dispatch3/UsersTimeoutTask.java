/*
 * A timer callback that moves onto the ActivityUsers UI thread and runs a DelayedTask there, with
 * code 24, 25 or 26 chosen by type. ButtonClickHandler action 1 schedules type 2 to fire 345
 * seconds after a portal refresh starts.
 */
package app.dispatch3;

import com.raldelix.appfabflix.ui.ActivityUsers;

import java.util.TimerTask;

import app.dispatch.DelayedTask;

public final class UsersTimeoutTask extends TimerTask {
    public final int type;
    public final ActivityUsers activity;

    public UsersTimeoutTask(ActivityUsers activityusers, int i) {
        type = i;
        activity = activityusers;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                this.activity.runOnUiThread(new DelayedTask(this, 24));
                break;
            case 1:
                this.activity.runOnUiThread(new DelayedTask(this, 25));
                break;
            default:
                this.activity.runOnUiThread(new DelayedTask(this, 26));
                break;
        }
    }
}
