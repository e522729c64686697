/*
 * Broadcast receiver for the phone player activity; the mode fixed at construction picks the work:
 * mode 0 refreshes the clock text, and any other mode shows a toast on every broadcast it gets.
 */
package com.raldelix.appfabflix.players;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Date;

public final class ClockReceiver extends BroadcastReceiver {

    public final int mode;
    public final ActivityPlayerWithPlayListPhone phone;

    public ClockReceiver(
            ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone, int mode) {

        this.mode = mode;
        phone = activityPlayerWithPlayListPhone;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                // A compareTo result of 0 means the action is ACTION_TIME_TICK, which the system
                // sends each minute; other actions are ignored in this mode.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    phone.clockText.setText(phone.clockFormat.format(new Date()));
                }
                return;
            default:
                Toast.makeText(phone, "New Update Available!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
