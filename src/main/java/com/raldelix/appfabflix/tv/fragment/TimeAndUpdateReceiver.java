/*
 * One BroadcastReceiver class with two roles chosen by mode: mode 0 rewrites the fragment's clock
 * text with the current time formatted by its timeFormat, and any other mode shows a short update
 * toast on the host activity.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Date;

public final class TimeAndUpdateReceiver extends BroadcastReceiver {
    public final TvBrowseFragment2 fragment;
    public final int mode;

    public TimeAndUpdateReceiver(TvBrowseFragment2 fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Mode 0 refreshes the clock on each time tick; any other mode announces an update.
        switch (mode) {
            case 0:
                // A null action would throw here, and any action other than TIME_TICK is ignored,
                // so a minute tick is the only thing that updates the clock.
                if (intent.getAction().compareTo("android.intent.action.TIME_TICK") == 0) {
                    TvBrowseFragment2 fragment = this.fragment;
                    fragment.clockText.setText(fragment.timeFormat.format(new Date()));
                }
                return;
            default:
                Toast.makeText(this.fragment.hostActivity, "New Update Available!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
