// Stand-in for androidx.core's ContextCompat.registerReceiver(..., RECEIVER_NOT_EXPORTED), merged by
// R8 into the obfuscated name retrofit2.b_2 (epg.EpgActivity): l(context, receiver, filter).
package retrofit2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class b_2 {
    private b_2() {
    }

    public static void l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
