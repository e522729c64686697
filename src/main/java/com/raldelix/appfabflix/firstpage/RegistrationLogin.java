/*
 * Collects a name, phone number and password and submits them as a new account. onCreate binds the
 * four inputs, gives the login link and the submit button RegistrationClickListener indices 0 and
 * 1, and gives the password field an editor-action listener. submitRegistration checks the inputs
 * in a fixed order and shows a toast for the first failure. When every check passes, it calls
 * UserRepository.register on the io scheduler and handles the result on the main thread.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch2.AuthBaseActivity;
import app.dispatch2.RegistrationClickListener;
import app.dispatch2.SearchEditorActionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.playlist2.ItemClickListener;
import app.playlist2.RegistrationResultListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import repository.UserRepository;

import io.reactivex.schedulers.Schedulers;

public class RegistrationLogin extends AuthBaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * These fields are bound in onCreate, and submitRegistration reads them, so it must not run
     * before onCreate.
     */
    public EditText confirmPasswordInput;
    public EditText nameInput;
    public EditText passwordInput;
    public EditText phoneInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.registrationpage);
        this.phoneInput = (EditText) findViewById(R.id.phonenumber);
        this.passwordInput = (EditText) findViewById(R.id.password);
        this.confirmPasswordInput = (EditText) findViewById(R.id.confirmpassword);
        this.nameInput = (EditText) findViewById(R.id.name);
        ((TextView) findViewById(R.id.loginlinkText)).setOnClickListener(new RegistrationClickListener(this, 0));
        this.passwordInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        ((Button) findViewById(R.id.submitButton)).setOnClickListener(new RegistrationClickListener(this, 1));
    }

    /**
     * Only one toast is shown per call, for the first failing check; nothing is sent unless every
     * check passes.
     */
    public final void submitRegistration() {
        String passwordText = RegistrationLogin.this.passwordInput.getText().toString();
        String confirmPasswordText = RegistrationLogin.this.confirmPasswordInput.getText().toString();
        String phoneText = RegistrationLogin.this.phoneInput.getText().toString();
        String nameText = RegistrationLogin.this.nameInput.getText().toString();
        // Checks run password, confirmation, match, phone, then name; for example, passwords "abc"
        // and "abd" report "Password not identical!" before the phone is looked at.
        if (passwordText.isEmpty()) {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Password empty!", Toast.LENGTH_LONG).show();
        } else if (confirmPasswordText.isEmpty()) {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Password empty!", Toast.LENGTH_LONG).show();
        } else if (!confirmPasswordText.equals(passwordText)) {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Password not identical!", Toast.LENGTH_LONG).show();
        } else if (phoneText.isEmpty()) {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Phone empty!", Toast.LENGTH_LONG).show();
        } else if (phoneText.length() < 8) {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Phone invalid!", Toast.LENGTH_LONG).show();
        } else if (!nameText.isEmpty()) {
            // The loading indicator is shown before the request so it covers the whole network
            // call.
            RegistrationLogin.this.showLoading("Registering...");
            App.getInstance().createApiClient();
            // RegistrationResultListener receives the phone text along with the success value, and
            // ItemClickListener with index 3 is passed as the error handler.
            UserRepository.register(nameText, phoneText, passwordText, "na").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationResultListener(RegistrationLogin.this, phoneText), new ItemClickListener(RegistrationLogin.this, 3));
        } else {
            Toast.makeText(RegistrationLogin.this.getBaseContext(), "Name is empty!", Toast.LENGTH_LONG).show();
        }
    }

}
