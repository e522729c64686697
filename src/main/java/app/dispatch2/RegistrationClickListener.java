/*
 * Handles the two buttons of the registration screen: actionId 0 opens the login screen with a
 * fade transition, and any other value hands the form to RegistrationLogin.submitRegistration.
 */
package app.dispatch2;

import android.content.Intent;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.LoginActivity;
import com.raldelix.appfabflix.firstpage.RegistrationLogin;

/**
 * Click handler for the registration screen: actionId 0 opens the login
 * screen, any other value submits the registration form.
 */
public final class RegistrationClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the login button; every other value selects the register button.
     */
    public final int actionId;
    public final RegistrationLogin activity;

    public RegistrationClickListener(RegistrationLogin activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (actionId) {
            case 0:  // loginNowBtn
                int i = RegistrationLogin.DEFAULT_INT;
                // Any exception from starting the login screen is swallowed, so the click then
                // does nothing visible.
                try {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                } catch (Exception e) {

                }
                return;

            default:  // registerBtn
                int i2 = RegistrationLogin.DEFAULT_INT;
                activity.submitRegistration();
                return;
        }
    }
}
