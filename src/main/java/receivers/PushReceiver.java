package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The "PUSH" receiver of a screen (kind 2: trakt.ui.ActivityTrakt): shows the update notice the
 * push carries ("UpdateAvailable"); for ActivityTrakt, a push with "accessToken" is the sign-in's token.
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
        String token = intent.getStringExtra("accessToken");
        if (this.kind == 2 && token != null) {
            // The Trakt token arrives by push: stored where ActivityTrakt reads it, which then opens again.
            storage.PreferenceFactory.getPreferences(this.activity).edit().putString("accessToken", token).commit();
            this.activity.startActivity(new Intent(this.activity, this.activity.getClass()));
            this.activity.finish();
            return;
        }
        String notice = intent.getStringExtra("UpdateAvailable");
        if (notice != null) {
            Toast.makeText(this.activity, notice + "!", Toast.LENGTH_LONG).show();
        }
    }
}
