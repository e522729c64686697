/*
 * Builds the settings screen from activity_settings and wires seven rows, each with its own click
 * listener and all sharing one focus listener. The category row is the only one given a
 * ClickDispatcher, which holds a reference to this activity. The other six rows each get a
 * separate OptionClickListener, all built with the same argument.
 */
package com.raldelix.appfabflix.settings;

import app.dispatch.FocusBackgroundListener;

import app.dispatch2.ClickDispatcher;

import app.options.OptionClickListener;

import android.os.Bundle;
import android.widget.LinearLayout;

import base.BaseActivity;

import com.raldelix.appfabflix.R;

public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before the lookups below; otherwise findViewById returns
        // null and the first setOnClickListener call throws.
        setContentView(R.layout.activity_settings);
        // One instance is registered as the focus listener on all seven rows instead of one per
        // row; its constructor argument is passed through as is.
        FocusBackgroundListener focusListener = new FocusBackgroundListener(7);

        LinearLayout categoryOption = findViewById(R.id.settings_category_option);
        // The category row is the only one wired to a ClickDispatcher, and that dispatcher gets a
        // reference to this activity.
        categoryOption.setOnClickListener(
                new ClickDispatcher(this, 6));
        categoryOption.setOnFocusChangeListener(focusListener);

        LinearLayout animationsOption = findViewById(R.id.settings_animations);
        // From here on each row gets its own new OptionClickListener, every one constructed with
        // the same value.
        animationsOption.setOnClickListener(
                new OptionClickListener(1));
        animationsOption.setOnFocusChangeListener(focusListener);

        LinearLayout parentalControl = findViewById(R.id.settings_parental_control);
        parentalControl.setOnClickListener(
                new OptionClickListener(1));
        parentalControl.setOnFocusChangeListener(focusListener);

        LinearLayout changePasswordOption = findViewById(R.id.settings_change_password);
        changePasswordOption.setOnClickListener(
                new OptionClickListener(1));
        changePasswordOption.setOnFocusChangeListener(focusListener);

        LinearLayout randomOption = findViewById(R.id.settings_RandomOption);
        randomOption.setOnClickListener(
                new OptionClickListener(1));
        randomOption.setOnFocusChangeListener(focusListener);

        LinearLayout bufferOption = findViewById(R.id.settings_buffer_option);
        bufferOption.setOnClickListener(
                new OptionClickListener(1));
        bufferOption.setOnFocusChangeListener(focusListener);

        LinearLayout epgUpdateTimeOption = findViewById(R.id.settings_epgupdate_option);
        epgUpdateTimeOption.setOnClickListener(
                new OptionClickListener(1));
        epgUpdateTimeOption.setOnFocusChangeListener(focusListener);
    }
}
