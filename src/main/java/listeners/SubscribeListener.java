package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Result of a Firebase topic subscription (kind 1: the update topic). Only logs the outcome;
 * the caller stores its "subscribed" flag whatever the result.
 */
public final class SubscribeListener implements OnCompleteListener<Void> {
    public final int kind;

    public SubscribeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("SubscribeListener", "topic subscription done (" + this.kind + ")");
        } else {
            Log.w("SubscribeListener", "topic subscription failed (" + this.kind + ")", task.getException());
        }
    }
}
