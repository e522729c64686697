// Stand-in for an R8-merged receiver-registration helper (ContextCompat.registerReceiver style)
// under its R8 name: x(context, receiver, filter) registers a receiver that only this app can
// reach (trakt.ui.ActivityTrakt's "PUSH" receiver).
package androidx.media3.exoplayer.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.os.Build;

public final class f_2 {
    private f_2() {
    }

    public static Intent x(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
