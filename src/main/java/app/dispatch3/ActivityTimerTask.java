/*
 * Timer callback for AddLinkActivities. Each run executes on the Timer's background thread and
 * only posts a DelayedTask, built from this task and a code picked from flagVal, to the activity's
 * UI thread.
 */
package app.dispatch3;

import com.raldelix.appfabflix.ui.AddLinkActivities;

import app.dispatch.DelayedTask;

import java.util.TimerTask;

public class ActivityTimerTask extends TimerTask {

    public final AddLinkActivities activities;
    public final int flagVal;

    public ActivityTimerTask(AddLinkActivities activities, int flagVal) {
        this.flagVal = flagVal;
        this.activities = activities;
    }

    @Override
    public void run() {
        // flagVal 0 maps to code 27, 1 to 28, and any other value to 29, so flagVal 7 behaves
        // exactly like flagVal 2.
        switch (flagVal) {
            case 0:
                DelayedTask taskAction = new DelayedTask(this, 27);
                activities.runOnUiThread(taskAction);
                break;
            case 1:
                DelayedTask taskAction1 = new DelayedTask(this, 28);
                activities.runOnUiThread(taskAction1);
                break;
            default:
                DelayedTask taskAction2 = new DelayedTask(this, 29);
                activities.runOnUiThread(taskAction2);
                break;
        }


    }
}
