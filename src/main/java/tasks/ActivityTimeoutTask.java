package tasks;

import android.app.Activity;

import com.raldelix.appfabflix.rd.RealDebridLinksActivity;

import java.util.TimerTask;

/**
 * Timer of a screen's waiting dialog (kind 3: rd.RealDebridLinksActivity): closes the progress
 * dialog on the UI thread when the answer has not come in time.
 */
public final class ActivityTimeoutTask extends TimerTask {
    public final Activity activity;
    public final int kind;

    public ActivityTimeoutTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity instanceof RealDebridLinksActivity) {
            final RealDebridLinksActivity screen = (RealDebridLinksActivity) this.activity;
            screen.runOnUiThread(() -> {
                if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
                    screen.progressDialog.dismiss();
                }
            });
        }
    }
}
