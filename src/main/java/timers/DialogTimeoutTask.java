package timers;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.TimerTask;

/**
 * Closes a screen's progress dialog once its wait is over. The Timer runs this on its own thread,
 * so the dismiss is posted to the activity's UI thread.
 */
public final class DialogTimeoutTask extends TimerTask {
    public final Activity activity;
    public final ProgressDialog dialog;
    public final int kind;

    public DialogTimeoutTask(Activity activity, ProgressDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final ProgressDialog progressDialog = this.dialog;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone with its window; that failure is ignored.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
