/*
 * Lists the saved playlists taken from the app settings' users list in a vertical RecyclerView
 * with dividers, below an add-playlist row. Playlist selection goes through a TaskDispatcher, and
 * refresh work is set up through a PlaylistWorker built from a PlaylistManager and a
 * PlaylistRepository. Refresh results arrive as EventBus EventMessages. "Refresh_Playlist_No"
 * closes open dialogs and shows a failure toast, while "Refresh_Playlist_Yes" closes them, opens
 * the TV home screen or the channel list, and finishes this screen. Bus registration is tied to
 * onStart and onStop, so events are delivered only while the screen is started.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch.FocusBackgroundListener;
import app.dispatch.TaskDispatcher;

import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistManager;

import app.dispatch3.UsersClickHandler;

import app.playlist2.PlaylistWorker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import layoutmanager.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listing.SwitchableAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ActivityUsers extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * These dialogs are dismissed by onEvent when a refresh result arrives; any of them may be
     * null, which onEvent checks before dismissing.
     */
    public AlertDialog refreshDialog;
    public AlertDialog confirmDialog;
    public AlertDialog errorDialog;
    public AlertDialog warningDialog;
    public ProgressDialog loadingDialog;
    /**
     * Never null after onCreate. It is the same list instance the adapter displays, so changes to
     * it appear after the adapter is notified.
     */
    public List playlists;
    public SwitchableAdapter playlistAdapter;
    public LinearLayout addPlaylistLayout;
    public PlaylistManager userManager;
    public PlaylistRepository userStore;
    public RecyclerView playlistRecycler;
    public PlaylistWorker refreshHelper;
    /**
     * Self reference used as the Context for the toast and the navigation intents.
     */
    public ActivityUsers activityContext;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_users);
        App.getInstance();
        this.userManager = new PlaylistManager(0);
        App.getInstance();
        this.userStore = new PlaylistRepository(0);
        this.refreshHelper = new PlaylistWorker(this.userManager, 5, this.userStore);
        this.activityContext = this;

        // A null users list becomes an empty list, so the adapter always receives a list.
        playlists = App.getInstance().getSettings().getUsers();
        if (playlists == null) {
            playlists = new ArrayList<>();
        }

        this.addPlaylistLayout = findViewById(R.id.addPlaylist);
        playlistRecycler = findViewById(R.id.playlist_list);
        TaskDispatcher playlistSelectListener = new TaskDispatcher(this, 6);
        playlistAdapter = new SwitchableAdapter(playlistSelectListener, playlists);

        addPlaylistLayout.setOnClickListener(new UsersClickHandler(this, 3));
        playlistRecycler.setAdapter(playlistAdapter);
        playlistRecycler.setHasFixedSize(true);
        // This manager is read for the divider's orientation before being attached as the list's
        // layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        int orientation = linearLayoutManager.p;
        playlistRecycler.addItemDecoration(new DividerItemDecoration(playlistRecycler.getContext(), orientation));
        linearLayoutManager.u1(1);
        playlistRecycler.setLayoutManager(linearLayoutManager);

        // One listener instance is shared by the add row and the list.
        FocusBackgroundListener paddingFocusListener = new FocusBackgroundListener(11);
        addPlaylistLayout.setOnFocusChangeListener(paddingFocusListener);
        playlistRecycler.setOnFocusChangeListener(paddingFocusListener);
    }

    /**
     * Runs on the main thread because it dismisses dialogs, shows toasts and starts activities;
     * messages other than the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getMessage().equals("Refresh_Playlist_No")) {
            // Dismissal is wrapped in try so that an exception from the loading dialog does not
            // stop the other dialogs from being dismissed.
            try {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
            } catch (Exception e10) {

            }
            AlertDialog alertDialog = this.refreshDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            AlertDialog alertDialog2 = this.confirmDialog;
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
            AlertDialog alertDialog3 = this.errorDialog;
            if (alertDialog3 != null) {
                alertDialog3.dismiss();
            }
            String string3 = getResources().getString(R.string.refresh_failure);
            Toast makeText = Toast.makeText(this.activityContext, string3, Toast.LENGTH_SHORT);
            // Toast.getView() returns null for text toasts on newer Android releases, so the
            // larger text size is applied only where a view is returned.
            ViewGroup toastView = (ViewGroup) makeText.getView();
            if (toastView != null) {
                ((TextView) toastView.getChildAt(0)).setTextSize(25.0f);
            }
            makeText.show();
        } else if (eventMessage.getMessage().equals("Refresh_Playlist_Yes")) {
            try {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            AlertDialog alertDialog4 = this.refreshDialog;
            if (alertDialog4 != null) {
                alertDialog4.dismiss();
            }
            AlertDialog alertDialog5 = this.confirmDialog;
            if (alertDialog5 != null) {
                alertDialog5.dismiss();
            }
            AlertDialog alertDialog6 = this.errorDialog;
            if (alertDialog6 != null) {
                alertDialog6.dismiss();
            }
            Intent intent = new Intent(this.activityContext, MainTvActivity.class);
            // On TV builds the next screen is MainTvActivity; otherwise it is ActivityChannels.
            Intent intent2 = !App.isTv ? new Intent(this.activityContext, ActivityChannels.class) :intent;
            startActivity(intent2);
            // Finishing removes this screen, so Back from the next screen does not return here.
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop; registering the same
        // subscriber twice would make EventBus throw.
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
}
