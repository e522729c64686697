/*
 * Timer callback that moves work onto the activity's UI thread. Each run executes on the
 * java.util.Timer thread and only posts a TaskRunnable, built from this task and a code taken from
 * flagVal, through runOnUiThread.
 */
package app.dispatch3;

import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

import java.util.TimerTask;

public class ActivityRefreshTask extends TimerTask {

    public final AddLinkAndShowChanelsActivities activities;
    public final int flagVal;

    public ActivityRefreshTask(AddLinkAndShowChanelsActivities activities, int flagVal) {
        this.flagVal = flagVal;
        this.activities = activities;
    }

    @Override
    public void run() {
        // flagVal 0 and 1 pass through as codes 0 and 1. Any other value, such as 5 or -1, becomes
        // code 2.
        switch (flagVal) {
            case 0:
                TaskRunnable taskAction = new TaskRunnable(this, 0);
                activities.runOnUiThread(taskAction);
                break;
            case 1:
                TaskRunnable taskAction2 = new TaskRunnable(this, 1);
                activities.runOnUiThread(taskAction2);
                break;
            default:
                TaskRunnable taskAction3 = new TaskRunnable(this, 2);
                activities.runOnUiThread(taskAction3);
                break;
        }


    }
}
