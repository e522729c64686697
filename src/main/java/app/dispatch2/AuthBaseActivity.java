package app.dispatch2;

import base.BaseActivity;

/**
 * Base of the backend sign-in screens (LoginActivity, RegistrationLogin): the app's BaseActivity,
 * whose progress dialog they show while a request runs (showLoading = showProgress).
 */
public abstract class AuthBaseActivity extends BaseActivity {
    public final void showLoading(String message) {
        showProgress(message);
    }
}
