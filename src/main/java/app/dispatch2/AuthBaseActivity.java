package app.dispatch2;

import base.BaseActivity;

/**
 * Base of the sign-in screens (LoginActivity, RegistrationLogin). It is the app's BaseActivity under
 * the name those screens use; showProgress(String) and hideProgress() come from there.
 */
public abstract class AuthBaseActivity extends BaseActivity {
}
