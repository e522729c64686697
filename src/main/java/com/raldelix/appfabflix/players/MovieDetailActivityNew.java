/*
 * Builds a movie screen around the entry held in AppState.selectedEntry. onCreate wires the views
 * and click listeners, builds a Media3 ExoPlayer over an OkHttp client that follows redirects, and
 * loads the entry's URL into it. It then filters a playlist view model to the entry's group and
 * hands the results to PlaylistLoadObserver, behind a loading dialog that a timer passes to
 * DelayedUiTask after seven seconds. The fullscreen flag links enterFullscreen, the kind-1 click
 * listener and onBackPressed, so Back first leaves fullscreen. onDestroy releases the player and
 * the metadata retriever.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntryDiffCallback;
import app.browse.DelayedUiTask;
import app.listing.EntryAdapter;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import app.playlist2.DataSourceFactoryWrapper;

import base.BaseActivity;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;

import java.util.Timer;

import okhttp3.OkHttpClient;
import player.PlayerUtils;
import state.AppState;

/**
 * Movie details with an inline player: title and description of the selected entry, the other
 * entries of its group in a list (a click plays one; adult ones ask for the PIN first), play/pause,
 * favourite, fullscreen, and a frame preview while scrubbing.
 */
public class MovieDetailActivityNew extends BaseActivity {
    public static final int defaultValue = 0;
    public MovieDetailActivityNew activity;
    public AlertDialog alertDialog;
    public TextView titleView;
    public TextView descriptionView;
    public TextView nextButton;
    public View favoriteButton;
    public View loadingAnimation;
    public ImageView posterImage;
    public PlayerView playerView;
    public ExoPlayer player;
    /**
     * Resume point copied from the selected entry's current playing position; it stays 0 when no
     * entry is selected.
     */
    public long lastPosition;
    /**
     * Set by enterFullscreen; while true, onBackPressed sends Back to the kind-1 click listener
     * instead of closing the screen.
     */
    public boolean fullscreen;
    public EntryAdapter adapter;
    public ItemDataProvider repository;
    public PlaylistViewModel viewModel;
    public MediaMetadataRetriever metadataRetriever;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail_new);
        activity = this;
        // The channel DAO serves as the data provider that the view model below queries.
        repository = App.getInstance().getDatabase().getChannelDao();
        titleView = findViewById(R.id.movie_detail_title);
        descriptionView = findViewById(R.id.movie_detail_description);
        nextButton = findViewById(R.id.movie_detail_play);
        favoriteButton = findViewById(R.id.movie_detail_favorite);
        loadingAnimation = findViewById(R.id.movie_detail_loading);
        posterImage = findViewById(R.id.movie_detail_poster);
        playerView = findViewById(R.id.movie_detail_player);
        metadataRetriever = new MediaMetadataRetriever();

        favoriteButton.setOnClickListener(new MovieDetailClickListener(this, 0));
        findViewById(R.id.movie_detail_fullscreen).setOnClickListener(new MovieDetailClickListener(this, 1));
        nextButton.setOnClickListener(new MovieDetailClickListener(this, 2));

        // Redirects are followed so that stream links answering with a redirect still reach the
        // media; this client backs the data source the player reads from.
        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);
        player = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(new OkHttpClient(options)), new ExoPlayer.Builder(this));
        playerView.setPlayer(player);
        player.addListener(new PlayerListener(this));
        // The time bar sits inside the player view's controller layout and may be absent, so the
        // scrub preview is attached only when it is found.
        DefaultTimeBar timeBar = playerView.findViewById(R.id.exo_progress);
        if (timeBar != null) {
            timeBar.addListener(new ScrubPreviewListener(this));
        }

        ChannelSelectionHandler handler = new ChannelSelectionHandler(this);
        // One ChannelSelectionHandler fills three listener slots of the adapter, so clicks and
        // selections on the group's rows all reach the same handler.
        adapter = new EntryAdapter(new EntryDiffCallback(2), handler, this, handler, handler, null);
        RecyclerView list = findViewById(R.id.movie_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Without a selected entry the screen stays empty: no media is loaded and no list is
        // queried.
        M3UEntry entry = AppState.selectedEntry;
        if (entry != null) {
            titleView.setText(entry.getName());
            descriptionView.setText(entry.getGroupTitle());
            lastPosition = entry.getCurrentPlayingPosition();
            player.setMediaItem(MediaItem.fromUri(entry.url));
            player.prepare();

            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            // Showing the dialog can throw when the window is no longer valid; the failure is
            // ignored and loading goes on.
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
            // A non-daemon timer runs DelayedUiTask with the dialog after 7000 ms on the timer's
            // own thread, not the UI thread.
            new Timer(false).schedule(new DelayedUiTask(this, dialog, 8), 7000);
            viewModel = new PlaylistViewModel(repository);
            // The list is limited to the selected entry's group title; for example, an entry in
            // group "Action" lists the entries of "Action".
            viewModel.setFilter(Section.CATEGORIES, entry.getGroupTitle());
            viewModel.entries.observe(this, new PlaylistLoadObserver(this, dialog, 0));
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The player fills the screen in landscape; the fullscreen button or Back brings it back. */
    public final void enterFullscreen() {
        fullscreen = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        posterImage.setVisibility(View.GONE);
        // Only the height becomes MATCH_PARENT, while the width keeps its layout value; hiding the
        // poster lets the player take its space.
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back reuses the fullscreen button's listener with the player view as
        // the clicked view instead of finishing the activity.
        if (fullscreen) {
            new MovieDetailClickListener(this, 1).onClick(playerView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Setting the field to null after release makes the null check skip the released
            // player on any later call.
            player = null;
        }
        // release declares IOException, so the call is wrapped and a failure is ignored.
        try {
            metadataRetriever.release();
        } catch (java.io.IOException ignored) {
            // Nothing left to free.
        }
    }
}
