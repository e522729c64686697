/*
 * Opens Trakt. Without a saved access token it starts OAuth sign-in in WebViewActivity; otherwise
 * it shows TraktMainFragment. Before sign-in it also subscribes once to the "TraktTopic" messaging
 * topic, remembered by a boolean in settings. While started on API 26 or later, a PushReceiver
 * listens for "PUSH" broadcasts and is removed in onStop.
 */
package com.raldelix.appfabflix.trakt.ui;

import D1.b_2;

import receivers.PushReceiver;

import auth.RealDebridAuth;
import common.AppRegistry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.U_2;
import androidx.media3.exoplayer.video.f_2;
import androidx.media3.ui.PlayerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.WebViewActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.result.ActivityResultLauncher;

import fragments.TraktMainFragment;

import storage.PreferenceFactory;

import x0.I_2;

import state.UserCodeHolder;

public class ActivityTrakt extends FragmentActivity {
    public ActivityTrakt activity;
    /**
     * Assigned in a field initializer, so the launcher is registered before onCreate, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher webViewLauncher = registerForActivityResult(new U_2(3), new AppRegistry(this, 12));
    public ProgressDialog progressDialog;
    public PushReceiver pushReceiver;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trakt_main);
        activity = this;
        PlayerView playerView = findViewById(R.id.player_view);
        b_2 preferences = (b_2) PreferenceFactory.getPreferences(this);
        final String token = preferences.getString("accessToken", null);
        if(token==null){
            // The flag is saved as soon as the subscription is requested, not when it completes,
            // so the subscribe call is attempted at most once while the flag stays set.
            if (!App.getInstance().getSettings().prefs.getBoolean("appfabflix2KEY_TOPIC_TRAKT4", false)) {
                FirebaseMessaging.getInstance().subscribeToTopic("TraktTopic").addOnCompleteListener(new RealDebridAuth(18));
                SharedPreferences.Editor editor2 = App.getInstance().getSettings().editor;
                editor2.putBoolean("appfabflix2KEY_TOPIC_TRAKT4", true);
                editor2.commit();
            }
            // Static flag set before the sign-in page opens, so other classes can read it.
            UserCodeHolder.isTraktAuth=true;
            Intent intent = new Intent(ActivityTrakt.this, WebViewActivity.class);
            // Requests an authorization code (response_type=code), which Trakt returns to the
            // given redirect_uri.
            intent.putExtra("url_adress", App.route("https://staging.trakt.tv/oauth/authorize?response_type=code&client_id=YOUR_TRAKT_CLIENT_ID&redirect_uri=https://callback.example/trakt/trakt_callback"));
            intent.putExtra("title", "Trakt ");
            intent.putExtra("isRB", true);
            webViewLauncher.launch(intent);
        }else{
            // Runs only on first creation; after recreation the FragmentManager restores the
            // fragment, and adding it again would create a duplicate.
            if (savedInstanceState == null) {
                TraktMainFragment traktMain = new TraktMainFragment();
                FragmentManager manager = getSupportFragmentManager();
                a_2 transactions = new a_2(manager);
                transactions.i(traktMain, R.id.container);
                transactions.e(false);
            }
        }


    }



    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver is created on every start and registered only on API 26 or higher; onStop
        // checks the same version, so register and unregister stay paired.
        pushReceiver = new PushReceiver(this,2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            f_2.x(this, pushReceiver, new IntentFilter("PUSH"));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        int ignored = I_2.a;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pushReceiver != null) {
                unregisterReceiver(pushReceiver);
            }
        }
    }
}
