/*
 * Builds a four-field form (host, port, user, password) with a load button, adds the favorites
 * playlist entry on first run, and reacts to playlist refresh results arriving on EventBus.
 * onCreate creates the playlist objects and attaches focus, click and key listeners that are given
 * this activity. Between onStart and onStop the activity is registered with the default EventBus.
 * onEvent handles two message strings: on "Refresh_Playlist_No" it dismisses any progress dialog
 * and shows a large toast, and on "Refresh_Playlist_Yes" it dismisses the dialog and moves to
 * LandingPageActivityNew.
 */
package com.raldelix.appfabflix.firstpage;

import app.dispatch.FocusBackgroundListener;

import app.dispatch2.ClickHandler;
import app.dispatch2.FocusKeyListener;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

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

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityConnectAPI extends FragmentActivity {
    /**
     * Checked for null and isShowing before every dismiss, so onEvent works whether or not a
     * dialog was shown.
     */
    public ProgressDialog dialog;
    public PlaylistRepository apiHelper;
    public EditText hostText;
    public Button loadBtn;
    public EditText passwordText;
    public EditText portText;
    public PlaylistManager playlistRepository;
    public EditText userText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_api);
        App.getInstance();
        this.playlistRepository = new PlaylistManager(0);
        App.getInstance();
        this.apiHelper = new PlaylistRepository(0);
        // The favorites marker in settings works as a run-once flag. While it is null, a
        // "Favorite" entry flagged as favorite is added, and the marker is then set to "na" so
        // later launches skip this block.
        if (App.getInstance().getSettings().getFavoritesMarker() == null) {
            PlaylistItem playlistItem = new PlaylistItem("Favorite", "Favorite", null, "", "");
            MyPlaylistItem myPlaylist = new MyPlaylistItem();
            myPlaylist.setFavorite(true);
            myPlaylist.setPlaylistItem(playlistItem);
            this.playlistRepository.add(myPlaylist);
            App.getInstance().getSettings().setFavoritesMarker("na");
        }
        LinearLayout loadApiLayout = (LinearLayout) findViewById(R.id.loadApi);
        this.hostText = (EditText) findViewById(R.id.mactextboxid);
        this.portText = (EditText) findViewById(R.id.linkid);
        this.userText = (EditText) findViewById(R.id.usernameid);
        this.passwordText = (EditText) findViewById(R.id.passwordid);
        this.loadBtn = (Button) findViewById(R.id.submitPlaylist);
        ImageView logoIv = (ImageView) findViewById(R.id.logoapi);
        // A single FocusBackgroundListener built with 1 is shared by the four fields and the load
        // button.
        FocusBackgroundListener mDfocus2 = new FocusBackgroundListener(1);
        this.hostText.setOnFocusChangeListener(mDfocus2);
        this.portText.setOnFocusChangeListener(mDfocus2);
        this.userText.setOnFocusChangeListener(mDfocus2);
        this.passwordText.setOnFocusChangeListener(mDfocus2);
        this.loadBtn.setOnFocusChangeListener(mDfocus2);
        this.loadBtn.setOnClickListener(new ClickHandler(this, 0));
        // Each key listener gets its own code: 2 for host, 3 for port, 4 for user, 0 for password
        // and 1 for the load button.
        this.hostText.setOnKeyListener(new FocusKeyListener(this, 2));
        this.portText.setOnKeyListener(new FocusKeyListener(this, 3));
        this.userText.setOnKeyListener(new FocusKeyListener(this, 4));
        this.passwordText.setOnKeyListener(new FocusKeyListener(this, 0));
        this.loadBtn.setOnKeyListener(new FocusKeyListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        // Unregistering has already happened, so an exception from super.onStop() is swallowed
        // without leaving the subscriber registered.
        try {
            super.onStop();
        } catch (Exception e) {
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, which the dialog, toast and startActivity
     * calls need. Any message other than the two strings is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getMessage().equals("Refresh_Playlist_No")) {
            try {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
            }
            Toast toast = Toast.makeText(this, getResources().getString(R.string.default_playlist_set), Toast.LENGTH_SHORT);
            // Toast.getView() returns null for plain text toasts on newer Android versions, so the
            // 25sp text size is applied only when a view exists. It assumes the first child is a
            // TextView.
            ViewGroup group = (ViewGroup) toast.getView();
            if (group != null) {
                ((TextView) group.getChildAt(0)).setTextSize(25.0f);
            }
            toast.show();
        } else if (event.getMessage().equals("Refresh_Playlist_Yes")) {
            try {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception e2) {
            }
            // finish() drops this form from the back stack, so pressing Back on the landing page
            // does not return here.
            startActivity(new Intent(this, LandingPageActivityNew.class));
            finish();
        }
    }
}
