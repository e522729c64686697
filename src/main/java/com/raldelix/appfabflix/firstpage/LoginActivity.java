/*
 * Shows the login form from the loginpage layout and keeps its inputs in public fields. Clicks on
 * the register link and the login button go to LoginClickListener with indices 0 and 1.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch2.AuthBaseActivity;
import app.dispatch2.LoginClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

public class LoginActivity extends AuthBaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * These fields are null until onCreate binds them.
     */
    public Button loginButton;
    public EditText usernameInput;
    public EditText passwordInput;
    public CheckBox rememberMeCheckBox;
    public TextView registerLink;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.loginpage);
        this.usernameInput = (EditText) findViewById(R.id.usernameInput);
        this.passwordInput = (EditText) findViewById(R.id.passwordInput);
        this.registerLink = (TextView) findViewById(R.id.registerlinkText);
        this.loginButton = (Button) findViewById(R.id.loginButton);
        this.rememberMeCheckBox = (CheckBox) findViewById(R.id.rememberMeCheckBox);
        App.getContext();
        this.registerLink.setOnClickListener(new LoginClickListener(this, 0));
        this.loginButton.setOnClickListener(new LoginClickListener(this, 1));


    }



}
