package base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of the app's screens: an AppCompat activity (action bar, activity results), with the
 * progress dialog that the sign-in screens show while a request runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    public ProgressDialog progressDialog;

    public final void showProgress(String message) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    public final void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
