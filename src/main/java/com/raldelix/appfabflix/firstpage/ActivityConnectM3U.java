/*
 * Reads an M3U link, checks it, and starts a background load behind a progress dialog. The first
 * text field is also read, and it can act as an access code. onCreate attaches a shared focus
 * listener plus click and key listeners given this activity, adds the favorites entry once, and
 * builds a PlaylistWorker from the playlist manager, the value 5 and a PlaylistRepository.
 * submitPlaylist validates, disables the button, shows the dialog, schedules a timer and queues
 * background work. While the activity is started, onEvent handles the two EventBus refresh
 * messages by showing a toast or opening LandingPageActivityNew.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch.FocusBackgroundListener;

import app.dispatch2.DelayedTask;
import screens.SubmitClickListener;
import screens.SubmitKeyListener;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import app.playlist2.PlaylistWorker;

import app.text.TextFieldChecks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.AppState;

public class ActivityConnectM3U extends FragmentActivity {
    public ProgressDialog progressDialog;
    public EditText linktextbox;
    public Button loadPlaylistBtn;
    public EditText mactextbox;
    public LinearLayout mlayout;
    /**
     * Reset on every submit from the link field, or replaced by AppState.defaultM3uLink when the
     * access code is entered.
     */
    public String m3uLink = "";
    /**
     * Built last in onCreate, after the favorites entry may already have been added to the same
     * PlaylistManager.
     */
    public PlaylistWorker m3uLoader;
    public ImageView m3uTvLogoIv;
    public PlaylistManager playlistRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_m3u);
        this.mactextbox = (EditText) findViewById(R.id.mactextboxid);
        this.linktextbox = (EditText) findViewById(R.id.linkid);
        this.loadPlaylistBtn = (Button) findViewById(R.id.submitPlaylist);
        this.mlayout = (LinearLayout) findViewById(R.id.loadApi);
        this.m3uTvLogoIv = (ImageView) findViewById(R.id.logoapi);
        // Built with 2 and shared by the two fields and the layout. The load button gets no focus
        // listener here.
        FocusBackgroundListener mDfocus = new FocusBackgroundListener(2);
        this.mactextbox.setOnFocusChangeListener(mDfocus);
        this.linktextbox.setOnFocusChangeListener(mDfocus);
        this.mlayout.setOnFocusChangeListener(mDfocus);
        // Three views get SubmitClickListener and three get SubmitKeyListener, each with codes 0,
        // 1 and 2 in the order attached.
        this.mlayout.setOnClickListener(new SubmitClickListener(this, 0));
        this.loadPlaylistBtn.setOnClickListener(new SubmitClickListener(this, 1));
        this.m3uTvLogoIv.setOnClickListener(new SubmitClickListener(this, 2));
        this.mactextbox.setOnKeyListener(new SubmitKeyListener(this, 0));
        this.linktextbox.setOnKeyListener(new SubmitKeyListener(this, 1));
        this.loadPlaylistBtn.setOnKeyListener(new SubmitKeyListener(this, 2));
        App.getInstance();
        this.playlistRepository = new PlaylistManager(0);
        App.getInstance();
        PlaylistRepository apiHelper = new PlaylistRepository(null, false);
        // Same run-once favorites seeding as the other connect screens, keyed on the favorites
        // marker being null.
        if (App.getInstance().getSettings().getFavoritesMarker() == null) {
            PlaylistItem playlistItem = new PlaylistItem("Favorite", "Favorite", null, "", "");
            MyPlaylistItem myPlaylist = new MyPlaylistItem();
            myPlaylist.setFavorite(true);
            myPlaylist.setPlaylistItem(playlistItem);
            this.playlistRepository.add(myPlaylist);
            App.getInstance().getSettings().setFavoritesMarker("na");
        }
        this.m3uLoader = new PlaylistWorker(this.playlistRepository, 5, apiHelper);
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
        if (event.getMessage().equals("Refresh_Playlist_No")) {
            try {
                // The null and isShowing guard lets this run even if submitPlaylist was never
                // called.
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

    public final void submitPlaylist() {
        // Used only for the access-code comparison below.
        String user = this.mactextbox.getText().toString();
        this.m3uLink = this.linktextbox.getText().toString();
        // This access code skips validation and uses the built-in playlist link
        if (user.equals("mydjangui")) {
            this.m3uLink = AppState.defaultM3uLink;
        } else if (TextFieldChecks.isEmpty(this.linktextbox)) {
            Toast.makeText(this, "Empty link!", Toast.LENGTH_SHORT).show();
            return;
        } else if (!this.linktextbox.getText().toString().toLowerCase().contains("m3u") && !TextFieldChecks.contains(this.linktextbox, "http")) {
            Toast.makeText(this, "Invalid link!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button before the dialog appears blocks a second submit while loading.
        // Nothing in this class turns it back on.
        this.loadPlaylistBtn.setEnabled(false);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.playlist_selection));
        // Style 0 is ProgressDialog.STYLE_SPINNER; combined with setIndeterminate(true) it shows a
        // spinner with no percentage.
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.show();
        // A non-daemon Timer runs app.dispatch2.DelayedTask(this, 1) once after 345000 ms, which
        // is 5 minutes 45 seconds. The Timer reference is not stored.
        new Timer(false).schedule(new DelayedTask(this, 1), 345000);
        // AsyncTask.execute runs a different class, app.dispatch.DelayedTask(this, 3), on
        // AsyncTask's serial background executor, so submitPlaylist returns without waiting.
        AsyncTask.execute(new app.dispatch.DelayedTask(this, 3));
    }
}
