/*
 * Shows a loading screen whose status text tracks saved versus expected entry counts and which
 * hands off to the channel list. onCreate applies the language from the app settings to the
 * resources and schedules a TaskRunnable ten minutes (600000 ms) later on a Handler. While
 * started, the activity is registered on the default EventBus. onEvent then runs on the main
 * thread and either refreshes the counter from AppState or opens ActivityChannels and closes this
 * screen.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch3.TaskRunnable;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;

import base.BaseActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.AppState;

public class LoaderScreenActivity extends BaseActivity {
    public TextView statusText;
    public Locale locale = null;
    /**
     * Set to true by either refresh event just before the activity finishes.
     */
    public boolean isrefreshRequest = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader_screen);
        statusText = findViewById(R.id.tv_status);
        // The settings language string becomes a Locale that is written into the resource
        // configuration, so resource lookups made after updateConfiguration use that language.
        String lang = App.getInstance().getSettings().getLanguage();
        locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        getIntent().getBooleanExtra("isRefreshRequest", false);

        /* Delayed task posted 10 minutes after start */
        new Handler().postDelayed(new TaskRunnable(this, 3), 10 * 60 * 1000L);
    }

    /**
     * Runs on the main thread, so the TextView can be set directly. Matching is by exact,
     * case-sensitive message text, and any other message is ignored. Example: with 120 of 500
     * entries saved, the status reads "120/500". Both refresh answers start ActivityChannels and
     * finish this screen, so Back does not return here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        Intent intent;

        if (eventMessage.getMessage().equals("UpdateStatus")) {
            statusText.setText(AppState.savedEntryCount + "/" + AppState.expectedEntryCount);
        } else if (eventMessage.getMessage().equals("Refresh_Playlist_No")) {
            isrefreshRequest = true;
            intent = new Intent(LoaderScreenActivity.this, ActivityChannels.class);
            startActivity(intent);
            finish();
        } else if (eventMessage.getMessage().equals("Refresh_Playlist_Yes")) {
            isrefreshRequest = true;
            intent = new Intent(LoaderScreenActivity.this, ActivityChannels.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            // Registration lasts only while started, so events posted while stopped are not
            // delivered here. Any exception from super.onStart or from registering is swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        // Pairs with the registration in onStart so that no events reach this screen after it
        // stops.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignored) {
        }
    }
}
