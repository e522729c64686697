/*
 * Shows the about layout with its toolbar installed as the action bar and an Up arrow. Pressing Up
 * behaves like Back, so it returns to whichever screen opened this one.
 */
package com.raldelix.appfabflix.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.raldelix.appfabflix.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_about));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up goes through onBackPressed rather than to a declared parent, so the caller's screen
        // is resumed rather than a new one started.
        onBackPressed();
        return true;
    }
}
