/*
 * A TimerTask that, when its timer fires, moves its work onto the EPG activity's UI thread by
 * posting a MultiTaskRunnable built from itself. The kind field picks the code handed to that
 * runnable: 27 for kind 0 and 29 for any other kind.
 */
package app.brilabex;

import android.app.ProgressDialog;

import com.raldelix.appfabflix.epg.EpgActivity;
import com.raldelix.appfabflix.players.MultiTaskRunnable;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final int kind;
    public final EpgActivity activity;
    public final ProgressDialog dialog;

    public DelayedUiTask(EpgActivity activity, ProgressDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiTaskRunnable runnable = new MultiTaskRunnable(this, 27);
                // run executes on the Timer's own background thread, so the runnable is posted
                // through runOnUiThread instead of being run directly.
                activity.runOnUiThread(runnable);
                return;
            default:
                MultiTaskRunnable defaultRunnable = new MultiTaskRunnable(this, 29);
                activity.runOnUiThread(defaultRunnable);
                return;
        }
    }
}
