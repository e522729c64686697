/*
 * Handles the two buttons of the login screen: actionId 0 opens registration, and any other value
 * validates the phone and password fields and sends an asynchronous login request. The request
 * body is a map of the form values plus an optional dealer flag and the stored serial number. It
 * is sent through ApiClient on a background scheduler, with results delivered on the main thread
 * to SeriesInfoListener on success and to ContextDispatcher on error.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.LoginActivity;
import com.raldelix.appfabflix.firstpage.RegistrationLogin;

import java.util.HashMap;

import api.ApiClient;
import app.playlist2.SeriesInfoListener;
import app.dispatch5.ContextDispatcher;
import m5.e_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Click handler for the login screen: actionId 0 opens the registration
 * screen, any other value validates the form and sends the login request.
 */
public final class LoginClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the register button; every other value acts as the login button.
     */
    public final int actionId;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (actionId) {
            case 0:  // registerButton
                int i = LoginActivity.DEFAULT_INT;
                // The catch repeats the same start and transition once; a failure there is not
                // caught and reaches the caller.
                try {
                    activity.startActivity(new Intent(activity, RegistrationLogin.class));
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, RegistrationLogin.class));
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                }
                return;

            default: {  // loginButton
                Context baseContext;
                String obj = activity.passwordInput.getText().toString();
                String obj2 = activity.usernameInput.getText().toString();
                // Checks run in the order password, phone empty, phone length, so only the first
                // failing one shows a toast and nothing is sent.
                if (obj.isEmpty()) {
                    baseContext = activity.getBaseContext();
                    Toast.makeText(baseContext, "Password empty!", Toast.LENGTH_LONG).show();
                    return;
                } else if (obj2.isEmpty()) {
                    baseContext = activity.getBaseContext();
                    Toast.makeText(baseContext, "Phone empty!", Toast.LENGTH_LONG).show();
                    return;
                } else if (obj2.length() >= 8) {
                    // The API client is created lazily on first login and kept on the App
                    // instance.
                    if (App.getInstance().apiClient == null) {
                        App.getInstance().apiClient = App.getInstance().createApiClient();
                    }
                    boolean isChecked = activity.rememberMeCheckBox.isChecked();
                    Boolean bool = isChecked;
                    activity.showProgress("Processing...");
                    HashMap hashMap = new HashMap();
                    hashMap.put("phone", obj2);
                    hashMap.put("password", obj);
                    // The remember me checkbox doubles as the dealer flag sent as isDealer=1, and
                    // its value is also passed on to the success handler.
                    if (isChecked) {
                        hashMap.put("isDealer", "1");
                    }
                    // The serial number is sent only when one is stored under the
                    // appfabflix2SERIAL_NUMBER preference key.
                    if (App.getInstance().getSettings().prefs.getString("appfabflix2SERIAL_NUMBER", null) != null) {
                        hashMap.put("serialnumber", App.getInstance().getSettings().prefs.getString("appfabflix2SERIAL_NUMBER", null));
                    }
                    hashMap.put("appVersion", "1.1.3");
                    ApiClient.createClient(hashMap).login().subscribeOn(e_2.c).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeriesInfoListener(activity, 1, bool, obj2), new ContextDispatcher((Object) activity, 1));
                    return;
                } else {
                    baseContext = activity.getBaseContext();
                    Toast.makeText(baseContext, "Phone invalid!", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }
}
