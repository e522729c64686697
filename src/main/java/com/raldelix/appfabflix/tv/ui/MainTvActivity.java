/*
 * Builds the TV home screen, which is a side menu, a search field, profile and exit icons, and one
 * content area. showFragment swaps the fragment in that content area, starting with a catalogue
 * fragment for the "typ" extra (default "vod"). Shared focus listeners restyle the menu entries
 * and icons, and NavClickListener instances route menu and exit clicks. An app-update manager is
 * created in onCreate and asked for update info there and again on every onResume.
 * showUpdateNotification posts an install notification once an update has finished downloading,
 * and onActivityResult shows a toast when request 123 does not end with RESULT_OK.
 */
package com.raldelix.appfabflix.tv.ui;

import app.media.SwitchHandler;

import app.dispatch.FocusBackgroundListener;

import notification.NotificationBuilder;

import androidx.core.content.ContextCompat;

import app.tv.listeners.PopupActionListener;
import app.tv.listeners.SearchQueryListener;
import app.tv.listeners.NavClickListener;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.ui.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class MainTvActivity extends FragmentActivity implements View.OnKeyListener, View.OnClickListener {

    /**
     * Set once in onCreate and reused by onResume, so onResume depends on onCreate having run
     * first.
     */
    public AppUpdateManager mediaController;
    public SearchView searchView;
    public ImageView profileImage, exitImage;
    public LinearLayout homeMenu, favoritesMenu, seriesMenu, moviesMenu, liveMenu, settingsMenu, aboutMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tv);

        Intent intent = getIntent();
        searchView = findViewById(R.id.search);
        // Stays "vod" unless the launching intent carries a "typ" extra.
        String typ = "vod";

        // Each listener instance is shared by several views, so all views given the same instance
        // get the same focus styling.
        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(8);
        FocusBackgroundListener focusTextListener = new FocusBackgroundListener(9);
        profileImage = findViewById(R.id.profile);
        exitImage = findViewById(R.id.exit);

        homeMenu = findViewById(R.id.menu_home);
        // menu_live_tv is kept only in this local, unlike display_menu_live_tv in the liveMenu
        // field; the two views get different click codes.
        LinearLayout liveMenu1 = findViewById(R.id.menu_live_tv);
        liveMenu = findViewById(R.id.display_menu_live_tv);
        seriesMenu = findViewById(R.id.menu_series);
        moviesMenu = findViewById(R.id.menu_movies);
        favoritesMenu = findViewById(R.id.menu_favorites);
        settingsMenu = findViewById(R.id.menu_settings);
        aboutMenu = findViewById(R.id.menu_about);

        searchView.setOnFocusChangeListener
                (focusBackgroundListener);
        liveMenu1.setOnFocusChangeListener(focusTextListener);
        profileImage.setOnFocusChangeListener(focusBackgroundListener);
        exitImage.setOnFocusChangeListener(focusBackgroundListener);

        liveMenu.setOnFocusChangeListener(focusTextListener);
        seriesMenu.setOnFocusChangeListener(focusTextListener);
        moviesMenu.setOnFocusChangeListener(focusTextListener);
        favoritesMenu.setOnFocusChangeListener(focusTextListener);
        settingsMenu.setOnFocusChangeListener(focusTextListener);
        aboutMenu.setOnFocusChangeListener(focusTextListener);
        homeMenu.setOnFocusChangeListener(focusTextListener);
        // Side menu: Home, Movies (VOD), Live TV, Series, Favourites, TV guide (EPG) and, on
        // menu_settings, the multi-view; menu_about has no screen of its own.
        homeMenu.setOnClickListener(new NavClickListener(this, 1));
        moviesMenu.setOnClickListener(new NavClickListener(this, 2));
        liveMenu1.setOnClickListener(new NavClickListener(this, 3));
        seriesMenu.setOnClickListener(new NavClickListener(this, 4));
        favoritesMenu.setOnClickListener(new NavClickListener(this, 5));
        liveMenu.setOnClickListener(new NavClickListener(this, 6));
        settingsMenu.setOnClickListener(new NavClickListener(this, 7));
        exitImage.setOnClickListener(new NavClickListener(this, 0));

        if (intent.hasExtra("typ"))
            typ = intent.getStringExtra("typ");

        // Only on first creation: after recreation the FragmentManager restores the previous
        // content fragment, and adding here would replace it with a fresh catalogue.
        if (savedInstanceState == null)
            showFragment(MovieLookupFragment.newInstance(typ));

        // This request and the one in onResume pass different mode arguments to
        // PopupActionListener, so the first check and later checks are handled separately.
        mediaController = android.support.v4.media.session.b_2.h(this);
        mediaController.getAppUpdateInfo().addOnSuccessListener(new PopupActionListener(this, 2));

        // Query text events are forwarded to SearchQueryListener bound to this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnCloseListener(new SwitchHandler(27));

        FrameLayout frameLayout = findViewById(R.id.content_fragment);
        frameLayout.setOnFocusChangeListener(new FocusBackgroundListener(1));

    }

    /**
     * Replaces whatever fragment is in content_fragment. commit() is asynchronous, so the new
     * fragment attaches on a later main-thread pass, and calling this after state has been saved
     * throws IllegalStateException.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction aux = fragmentManager.beginTransaction();
        aux.replace(R.id.content_fragment, fragment);
        aux.commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks update status each time the screen returns to the foreground, so a download
        // that finished in the meantime is noticed.
        mediaController.getAppUpdateInfo().addOnSuccessListener(new PopupActionListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,Intent data) {
        // Only request code 123 is checked; a non-OK result shows a toast, and super is still
        // called afterwards for every request.
        if (requestCode == 123) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed! Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so any Activity can call it. It does nothing unless the install status is 11.
     * Re-posting under notification id 1 replaces the earlier notification instead of adding
     * another, and tapping it opens MainActivity with installUpdate set to true.
     */
    public static void showUpdateNotification(Activity mainTvActivity, AppUpdateInfo versionInfo) {
        // 11: the update has been downloaded and can be installed
        if (versionInfo.installStatus() == 11) {
            NotificationManager notificationManager = (NotificationManager) mainTvActivity.getSystemService("notification");
            // Channels exist only from API 26; importance 4 is
            // NotificationManager.IMPORTANCE_HIGH, and re-creating the same channel id on later
            // calls does not add a second channel.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel("update_channel", "App Updates", 4));
            }
            NotificationBuilder builder = new NotificationBuilder(mainTvActivity, "update_channel");
            builder.notification.icon = R.drawable.ic_update_black_24dp;
            builder.contentTitle = NotificationBuilder.sanitize("AppFabFlix Update Ready");
            builder.contentText = NotificationBuilder.sanitize("The new update has been downloaded. Tap to install.");
            builder.priority = 1;
            builder.setFlag(16, true);
            Intent intent = new Intent(mainTvActivity, MainActivity.class);
            intent.putExtra("installUpdate", true);

            // UPDATE_CURRENT | IMMUTABLE: API 31+ requires the mutability flag.
            PendingIntent pendingIntent = PendingIntent.getActivity(mainTvActivity, 0, intent, 134217728 | 67108864);
            builder.contentIntent = pendingIntent;
            builder.color = ContextCompat.getColor(mainTvActivity, R.color.colorPrimary);

            notificationManager.notify(1, builder.build());
        }
    }

}
