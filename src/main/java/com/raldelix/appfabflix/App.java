package com.raldelix.appfabflix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import android.provider.Settings;

import api.ApiClient;
import api.ApiService;

import com.raldelix.appfabflix.helpers.SessionPrefs;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;

import java.util.UUID;

/**
 * The application: the one preferences object (stored in "XtreamIptvPlayer"), the device flags
 * that the splash screen settles, and the app-wide services.
 */
public class App extends Application {
    public static App instance;
    /** Cleared by the splash screen on a TV, a leanback device or a device without telephony. */
    public static boolean isMobile = true;
    /** The opposite of isMobile, set by the splash screen before it leaves. */
    public static boolean isTv;
    public static boolean isLargeScreen;

    public SessionPrefs settings;
    /** The backend client, created by the splash screen. */
    public ApiService apiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isLargeScreen = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        SharedPreferences prefs = getSharedPreferences("XtreamIptvPlayer", MODE_PRIVATE);
        this.settings = new SessionPrefs();
        this.settings.prefs = prefs;
        this.settings.editor = prefs.edit();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * A fixed outside host, sent to the address that the setting "appfabflix.services" (a system
     * property, e.g. "http://127.0.0.1:8080") names, with the host as the first path segment;
     * without the setting the shipped host stays.
     */
    public static String route(String url) {
        String services = System.getProperty("appfabflix.services");
        return services == null ? url : services + "/" + url.substring(url.indexOf("://") + 3);
    }

    public static App getContext() {
        return instance;
    }

    public ApiService createApiClient() {
        return ApiClient.createService();
    }

    public SessionPrefs getSettings() {
        return this.settings;
    }

    /** The app's Room database ("client_database"), built once. */
    public AppRoomDatabase getDatabase() {
        return AppRoomDatabase.getInstance(this);
    }

    /** The id this device reports to the backend: the stored one, else ANDROID_ID. */
    public String getDeviceKey() {
        String deviceId = this.settings.getDeviceId();
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId != null ? deviceId : UUID.randomUUID().toString();
    }
}
