/*
 * Shows the help layout with its toolbar installed as the action bar and an Up arrow. Pressing Up
 * behaves like Back and returns to the screen that opened it.
 */
package com.raldelix.appfabflix.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.raldelix.appfabflix.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_about));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes Up through onBackPressed, so the calling screen is resumed instead of a parent
        // being started.
        onBackPressed();
        return true;
    }
}
