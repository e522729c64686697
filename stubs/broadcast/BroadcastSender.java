// Stand-in for a local-broadcast sender under the made-up name broadcast.BroadcastSender
// (get(context).send(intent), fcm.MyFirebaseMessagingService). The "PUSH" receivers register with
// Context.registerReceiver (not LocalBroadcastManager), so the intent goes out as an ordinary
// broadcast limited to this app's package.
package broadcast;

import android.content.Context;
import android.content.Intent;

public final class BroadcastSender {
    private final Context context;

    private BroadcastSender(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BroadcastSender get(Context context) {
        return new BroadcastSender(context);
    }

    public boolean send(Intent intent) {
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
        return true;
    }
}
