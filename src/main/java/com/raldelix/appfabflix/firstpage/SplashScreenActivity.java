/*
 * Runs at startup to prepare app-wide state and then navigate onward. It applies the saved
 * language, optionally refreshes every stored user's playlist data in the background, subscribes
 * once to an update topic, and works out the App.isMobile and App.isTv flags. It also shows the
 * version line and recreates the shared API client. Finally it posts a SplashNavigationTask after
 * one second, chosen by the intent extras.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch.UserSyncTask;

import app.dispatch2.DispatchTask;
import app.dispatch2.SplashNavigationTask;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistTask;
import app.m3u.query.PlaylistWriteTask;

import app.playlist2.PlaylistWorker;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.google.firebase.messaging.FirebaseMessaging;

import base.BaseActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import listeners.SubscribeListener;

public class SplashScreenActivity extends BaseActivity {


    public Locale localeSet;
    public TextView versionText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splashscreen);
        this.versionText = (TextView) findViewById(R.id.versionNameTextView);
        // The locale is built from the saved language code and written into the resources'
        // configuration, so later string lookups use it.
        String langCode = App.getInstance().getSettings().getLanguage();
        this.localeSet = new Locale(langCode);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.localeSet;
        resources.updateConfiguration(configuration, displayMetrics);


        Intent intent = getIntent();
        final boolean isRefreshRequest = intent.getBooleanExtra("isRefreshRequest", false);
        intent.getBooleanExtra("isReloadOnly", false);
        // The playlist refresh runs only when the launching intent sets isRefreshRequest to true.
        if(isRefreshRequest) {
            List<User> userInfos = App.getInstance().getSettings().getUsers();
            if (userInfos != null) {
                App.getInstance();
                final PlaylistManager playlistService = new PlaylistManager(0);
                App.getInstance();
                final PlaylistRepository playlistDatabase = new PlaylistRepository(0);

                // The worker wraps the same manager and repository used by the direct tasks below,
                // so every task shares one store and one dao.
                final PlaylistWorker playlistUpdderWorker = new PlaylistWorker(
                        playlistService,
                        5,
                        playlistDatabase
                );
                PlaylistWriteTask entryTask = new PlaylistWriteTask(0);
                entryTask.dao = playlistDatabase.dao;
                // Both tasks run on SERIAL_EXECUTOR, so the entry task finishes before the item
                // task starts.
                entryTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyM3UEntry[]{null});
                PlaylistTask itemTask = new PlaylistTask(0);
                itemTask.store = playlistService.store;
                itemTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyPlaylistItem[]{null});
                // AsyncTask.execute(Runnable) also uses the default executor, which is serial by
                // default, so these per-user tasks queue behind the two tasks above.
                for (User user : userInfos) {
                    // Users with both a username and a password take DispatchTask; otherwise a
                    // non-null URL takes UserSyncTask, and users with neither are skipped.
                    if (user.getUsername() != null && user.getPassword() != null) {
                        AsyncTask.execute(new DispatchTask(playlistService, 0, playlistDatabase, user));
                    } else if (user.getUrl() != null) {
                        AsyncTask.execute(new UserSyncTask(playlistUpdderWorker, 5, user, false));
                    }
                }
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // With no telephony service the device is treated as non-mobile; when the service exists,
        // isMobile is left as it was.
        if (telephonyManager != null) {
            String simCountryIso = telephonyManager.getNetworkCountryIso();
            boolean wasMobile = App.isMobile;
            if (simCountryIso != null) {
               simCountryIso.equals("cm");
            }
        } else {
            App.isMobile = false;
        }
        // The flag is committed right away, before the subscription completes, so later launches
        // skip this block whatever the subscription's outcome.
        if (!App.getInstance().getSettings().prefs.getBoolean("appfabflix2KEY_TOPIC_UPDATER", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("appfabflixUpdater").addOnCompleteListener(new SubscribeListener(1));
            SharedPreferences.Editor editor = App.getInstance().getSettings().editor;
            editor.putBoolean("appfabflix2KEY_TOPIC_UPDATER", true);
            editor.commit();
        }
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // A current UI mode type of 4 clears the mobile flag.
        if (uiModeManager.getCurrentModeType() == 4) {
            App.isMobile = false;
        }

        if (!getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            App.isMobile = false;
        }

        // The year comes from Calendar.get(1), giving a line such as "©<year> Appfab flix ,
        // v<versionName>".
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String year = "" + Calendar.getInstance().get(1);

            versionText.setText("©" + year + " Appfab flix , v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            versionText.setText("© Appfabflix ");
        }

        // The client is cleared first, so the check below always passes and a new API client is
        // built on each splash launch.
        App.getInstance().apiClient = null;
        if (App.getInstance().apiClient == null) {
            App.getInstance().apiClient = App.getInstance().createApiClient();
        }

        // A device that reports the television or leanback feature is treated as non-mobile.
        if (App.isMobile) {
            if (getPackageManager().hasSystemFeature("android.hardware.type.television") || getPackageManager().hasSystemFeature("android.software.leanback")) {

                App.isMobile = false;

            }
        }


        // Each check above can only clear isMobile, so isTv is true whenever any of them fired.
        App.isTv = !App.isMobile;
        // With no extras or empty extras, task 1 runs after one second. With extras but no
        // "message" string, task 0 runs. With a "message" string, no navigation task is posted
        // here.
        if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty()) {
            if(getIntent().getExtras().getString("message")==null) {
                new Handler().postDelayed(new SplashNavigationTask(this,0), 1000);
            }
        }else {
                new Handler().postDelayed(new SplashNavigationTask(this,1), 1000);

        }


    }


}
