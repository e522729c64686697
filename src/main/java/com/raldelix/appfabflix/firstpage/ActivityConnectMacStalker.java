/*
 * Reads a portal link and a MAC address, validates them unless the access code is typed in the
 * first field, then starts a PlaylistRefreshTask against a PortalClient and moves to
 * LoaderScreenActivity. onCreate attaches focus, click and key listeners that are given this
 * activity, and adds the favorites entry on first run. submitStalker zeroes the shared AppState
 * entry counters and fills the task's fields. It gives the portal client an OkHttp client whose
 * cookie jar is a CastLoader with an empty list, executes the task and finishes this screen at
 * once. While started, the activity also handles the two EventBus refresh messages.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch.FocusBackgroundListener;

import app.browse.CastLoader;

import app.dispatch2.DelayedTask;
import screens.StalkerClickListener;
import screens.StalkerKeyListener;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import app.net.RequestErrorListener;

import okhttp3.OkHttpClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.iptv.portal.PortalClient;

import app.playlist3.PlaylistRefreshTask;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.ui.LoaderScreenActivity;

import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.text.TextFieldChecks;

import state.AppState;

public class ActivityConnectMacStalker extends FragmentActivity {
    public ProgressDialog progressDialog;
    public PlaylistManager playlistRepository;
    public EditText linktextbox;
    /**
     * Holds the MAC address. Unlike the first field and the link field, it gets no focus or key
     * listener in onCreate.
     */
    public EditText macText;
    /**
     * Compared only against the access code in submitStalker.
     */
    public EditText mactextbox2;
    public LinearLayout mlayout;
    public Button submitPlaylist2Btn;
    public ImageView tvMacLogoIv2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_mac_stalker);
        this.mactextbox2 = (EditText) findViewById(R.id.mactextboxid);
        this.linktextbox = (EditText) findViewById(R.id.linkid);
        this.macText = (EditText) findViewById(R.id.stalkmactextid);
        this.submitPlaylist2Btn = (Button) findViewById(R.id.submitPlaylist);
        this.mlayout = (LinearLayout) findViewById(R.id.loadApi);
        this.tvMacLogoIv2 = (ImageView) findViewById(R.id.logoapi);
        // Built with 3 and shared by the first field, the link field and the layout.
        FocusBackgroundListener mDfocus = new FocusBackgroundListener(3);
        this.mactextbox2.setOnFocusChangeListener(mDfocus);
        this.linktextbox.setOnFocusChangeListener(mDfocus);
        this.mlayout.setOnFocusChangeListener(mDfocus);
        this.mlayout.setOnClickListener(new StalkerClickListener(this, 0));
        this.submitPlaylist2Btn.setOnClickListener(new StalkerClickListener(this, 1));
        this.tvMacLogoIv2.setOnClickListener(new StalkerClickListener(this, 2));
        this.mactextbox2.setOnKeyListener(new StalkerKeyListener(this, 0));
        this.linktextbox.setOnKeyListener(new StalkerKeyListener(this, 1));
        this.submitPlaylist2Btn.setOnKeyListener(new StalkerKeyListener(this, 2));
        App.getInstance();
        this.playlistRepository = new PlaylistManager(0);
        App.getInstance();
        new PlaylistRepository(null, false);
        // Same run-once favorites seeding as the other connect screens: add a "Favorite" entry
        // while the marker is null, then set the marker to "na".
        if (App.getInstance().getSettings().getFavoritesMarker() == null) {
            PlaylistItem playlistItem = new PlaylistItem("Favorite", "Favorite", null, "", "");
            MyPlaylistItem myPlaylist = new MyPlaylistItem();
            myPlaylist.setFavorite(true);
            myPlaylist.setPlaylistItem(playlistItem);
            this.playlistRepository.add(myPlaylist);
            App.getInstance().getSettings().setFavoritesMarker("na");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // This handler only has an effect while the activity is between onStart and onStop,
        // because submitStalker finishes the screen right after starting the task.
        if (event.getMessage().equals("Refresh_Playlist_No")) {
            try {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            Toast toast = Toast.makeText(this, getResources().getString(R.string.default_playlist_set), Toast.LENGTH_SHORT);
            ViewGroup group = (ViewGroup) toast.getView();
            if (group != null) {
                ((TextView) group.getChildAt(0)).setTextSize(25.0f);
            }
            toast.show();
        } else if (event.getMessage().equals("Refresh_Playlist_Yes")) {
            try {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception e2) {
            }
            startActivity(new Intent(this, LandingPageActivityNew.class));
            finish();
        }
    }

    public final void submitStalker() {
        String name = this.mactextbox2.getText().toString();
        this.linktextbox.getText().toString();
        // This access code skips validation of the link and MAC address
        if (!name.equals("mydjangui")) {
            // The checks run in order: empty link, then a link shorter than 4 characters or
            // lacking "." (so "abc" fails on length alone), then an empty MAC, then a MAC lacking
            // ":" or shorter than 4 characters (so "0:1" fails on length). The first failure shows
            // its toast and returns before the button or dialog is touched.
            if (TextFieldChecks.isEmpty(this.linktextbox)) {
                Toast.makeText(this, "Empty link!", Toast.LENGTH_SHORT).show();
                return;
            } else if (this.linktextbox.getText().toString().length() < 4 || !TextFieldChecks.contains(this.linktextbox, ".")) {
                Toast.makeText(this, "Link invalid!", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextFieldChecks.isEmpty(this.macText)) {
                Toast.makeText(this, "MAC address Empty!", Toast.LENGTH_SHORT).show();
                return;
            } else if (!TextFieldChecks.contains(this.macText, ":") || this.macText.getText().toString().length() < 4) {
                Toast.makeText(this, "MAC adresse invalid!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The button is disabled and the dialog shown before the work starts, the same sequence as
        // the M3U screen.
        this.submitPlaylist2Btn.setEnabled(false);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.playlist_selection));
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.show();
        // Schedules app.dispatch2.DelayedTask with code 2 after 345000 ms (5 minutes 45 seconds)
        // on a non-daemon Timer that is not stored. The M3U screen uses code 1.
        new Timer(false).schedule(new DelayedTask(this, 2), 345000);
        // Both values are read after validation, so they are exactly the strings that were
        // checked.
        String playlistUrl = this.linktextbox.getText().toString();
        String stalkerMacAddress = this.macText.getText().toString();
        PlaylistManager playlistRepository2 = this.playlistRepository;
        PlaylistRepository apiHelper2 = new PlaylistRepository();
        RequestErrorListener requestErrorListener = new RequestErrorListener(26);
        // These are static AppState fields, so they are zeroed before the task is built and a new
        // load never starts from an earlier load's counts.
        AppState.savedEntryCount = 0;
        AppState.expectedEntryCount = 0;
        PlaylistRefreshTask task = new PlaylistRefreshTask();
        // The task is set up by field assignment rather than a constructor. The portal link goes
        // into username and the MAC address into password, and callback gets a
        // RequestErrorListener built with 26.
        task.listener = playlistRepository2;
        task.category = apiHelper2;
        task.username = playlistUrl;
        task.password = stalkerMacAddress;
        task.callback = requestErrorListener;
        PortalClient portalClient = new PortalClient();
        // cookieJar makes the built client use the CastLoader, with its freshly emptied cast list,
        // for cookies. The client is then stored as the PortalClient's target.
        OkHttpClient.Builder opt = new OkHttpClient.Builder();
        CastLoader dummy = new CastLoader();
        dummy.cast = new ArrayList<>();
        opt.cookieJar(dummy);
        portalClient.target = opt.build();
        task.repository = portalClient;
        // It is given an empty Void array. The lines below do not check the task's outcome before
        // leaving the screen.
        task.execute(new Void[0]);
        // The dialog shown a few lines above is dismissed right away on this path, so it is
        // visible only briefly.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // overridePendingTransition sets R.anim.stay and R.anim.activity_fade_out for the switch,
        // and finish() removes this form from the back stack.
        startActivity(new Intent(this, LoaderScreenActivity.class));
        overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
        finish();
    }
}
