/*
 * Runs as the Rx consumer for a successful registration answer. The answer object itself is never
 * read. It saves the phone number captured at construction to the app settings and sends the user
 * to the login screen.
 */
package app.playlist2;

import android.content.Intent;
import android.widget.Toast;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.LoginActivity;
import com.raldelix.appfabflix.firstpage.RegistrationLogin;

import io.reactivex.functions.Consumer;

/**
 * The backend accepted a registration: hides the progress, keeps the phone number, and opens the
 * login screen.
 */
public final class RegistrationResultListener implements Consumer<Object> {
    public final RegistrationLogin activity;
    public final String phone;

    public RegistrationResultListener(RegistrationLogin activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void accept(Object answer) {
        this.activity.hideProgress();
        App.getInstance().getSettings().setPhoneNumber(this.phone);
        Toast.makeText(this.activity, "Registration successful", Toast.LENGTH_SHORT).show();
        // Login is started before finish(), so the registration screen leaves the back stack and
        // Back from login does not return here.
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
