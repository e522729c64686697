/*
 * Broadcast receiver tied to the EPG activity; its kind picks the reaction. Kind 0 rewrites the
 * activity's clock text with the current time through the activity's formatter, and any other kind
 * shows a short toast.
 */
package app.brilabex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldelix.appfabflix.epg.EpgActivity;

import java.util.Date;

public final class UpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final EpgActivity activity;

    public UpdateReceiver(EpgActivity epgActivity, int i5) {
        super();
        this.kind = i5;
        this.activity = epgActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                final EpgActivity epgActivity = this.activity;
                // new Date() is taken when the broadcast arrives, so the text shows the time of
                // receipt.
                epgActivity.timeText.setText(epgActivity.formatter.format(new Date()));
                return;
            default:
                Toast.makeText(this.activity, "New Update Available!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
