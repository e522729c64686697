/*
 * Landscape activity that plays one stream with ExoPlayer, taking the URL from the intent's "url"
 * extra or, when that is absent, from AppState.currentEntry. The player is built and started in
 * onCreate. On API levels above 23 it is released in onStop and rebuilt and restarted in onStart,
 * while on older levels it lives until onDestroy releases it. Each resume seeks back to the start,
 * and key events reach the player view before the activity.
 */
package com.raldelix.appfabflix.players;

import android.os.Build;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.dispatch2.ClickDispatcher;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.DefaultExtractorsFactory;
import state.AppState;
import base.BaseActivity;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class FullScreenPlayer extends BaseActivity {

    public Timer timer = null;
    public ExoPlayer player;

    public boolean fullScreen = false;
    public PlayerView playerView;
    public ProgressBar progressBar;

    public static final int defaultValue = 0;

    public int counter = 0;
    public int pendingIndex;

    @Override
    public final void onStop() {
        super.onStop();
        // Above API 23 the player is freed whenever the activity is hidden; nulling it is what
        // tells onStart to build a new one.
        if (Build.VERSION.SDK_INT > 23) {
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
        }
    }

    /**
     * Must run after playerView is assigned, since the new player is attached to it. Captions
     * carried in transport streams are declared as CEA-608 and, with transcoding on, surfaced as
     * text tracks; load errors go through a LoadRetryPolicy.
     */
    public final void initializePlayer() {
        Map<String, String> drmSessionForClearPeriods = new HashMap<>();
        LoadRetryPolicy loadErrorHandlingPolicy = new LoadRetryPolicy();

        DefaultExtractorsFactory cea608TextRendererFactory = new DefaultExtractorsFactory();
        cea608TextRendererFactory.setTextTrackTranscodingEnabled(true);
        Format.Builder subtitle = new Format.Builder();
        subtitle.setSampleMimeType(MimeTypes.APPLICATION_CEA608);
        cea608TextRendererFactory.setTsSubtitleFormats(
                ImmutableList.<Format>of(subtitle.build()));

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(this, cea608TextRendererFactory)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy))
                .build();
        playerView.setPlayer(player);
        player.addListener(new FullScreenPlayerListener(this));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return playerView.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_player);

        ImageView back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(new ClickDispatcher(this, 9));

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        String streamUrl = null;
        // Without the extra, streamUrl stays null and the URL is later read from
        // AppState.currentEntry, which then must be set.
        if (intent.hasExtra("url")) {
            streamUrl = intent.getStringExtra("url");
        }

        int categoryId = intent.getIntExtra("catId",-1);

        playerView = (PlayerView) findViewById(R.id.video_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initializePlayer();



        M3UEntry m3UEntry = AppState.currentEntry;

        // playerView.hideController() runs only when there is no current entry or the entry has no series
        // category.
        if ((m3UEntry == null) || (m3UEntry.getSeriesCategory() == null)) {
            playerView.hideController();
        }

        MediaItem mediaItem = null;
        if (streamUrl != null) {
            mediaItem = MediaItem.fromUri(streamUrl);
        } else {
            mediaItem = MediaItem.fromUri(AppState.currentEntry.url);
        }
        // onStart repeats the same source choice for a rebuilt player.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // On API 23 and below, onStop leaves the player alive, so this is where it is freed; on
        // newer levels the null check skips a player already released.
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            long position = this.player.getCurrentPosition();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            // Every resume, including the first one right after onCreate and onStart, restarts
            // playback from position 0.
            this.player.seekTo(0L);
        }
    }

    /**
     * Pairs with onStop: on API levels above 23 a fresh player is built when the activity starts
     * again after a stop (the first start keeps the one onCreate built and loaded).
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT > 23 && player == null) {
            initializePlayer();
            String streamUrl = getIntent().getStringExtra("url");
            player.setMediaItem(MediaItem.fromUri(streamUrl != null ? streamUrl : AppState.currentEntry.url));
            player.prepare();
            player.play();
        }
    }
}
