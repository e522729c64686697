package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The "PUSH" receiver of a screen (kind 2: trakt.ui.ActivityTrakt): shows the update notice the
 * push carries ("UpdateAvailable").
 */
public final class PushReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final int kind;

    public PushReceiver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String notice = intent.getStringExtra("UpdateAvailable");
        if (notice != null) {
            Toast.makeText(this.activity, notice + "!", Toast.LENGTH_LONG).show();
        }
    }
}
