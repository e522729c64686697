/*
 * Broadcast receiver tied to a playlist player activity. In mode 0 it rewrites that activity's
 * time label on each minute tick, using the activity's own formatter; in any other mode every
 * broadcast it receives shows a short toast.
 */
package com.raldelix.appfabflix.players;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Date;

public final class ClockUpdateReceiver extends BroadcastReceiver {

    /** Selects what this receiver does: 0 updates the clock, anything else announces an update. */
    public final int mode;

    /** The owner. */
    public final ActivityPlayerWithPlayList owner;

    public ClockUpdateReceiver(ActivityPlayerWithPlayList owner, int i) {
        mode = i;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                String action = intent.getAction();
                // Any action other than the time tick falls through to the return without touching
                // the label.
                if (action.compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    owner.timeView.setText(owner.timeFormat.format(new Date()));
                    return;
                }
                return;
            default:
                Toast.makeText(owner,"New Update Available!",Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
