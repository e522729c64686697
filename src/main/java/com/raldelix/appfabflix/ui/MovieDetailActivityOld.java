/*
 * Shows a title and description taken from the launching intent and plays the intent's video URL
 * in a PlayerView. The player's lifetime follows the API level: above 23 it is built in onStart
 * and released in onStop, and at 23 and below it is built in onResume and released in onPause. The
 * player field is null whenever no player is held, which onResume checks. preparePlayer builds the
 * player from an OkHttp client wrapped in DataSourceFactoryWrapper through
 * PlayerUtils.buildPlayer.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch3.PlayerEventListener;

import okhttp3.OkHttpClient;

import app.playlist2.DataSourceFactoryWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.raldelix.appfabflix.R;

import base.BaseActivity;

import player.PlayerUtils;

import androidx.media3.common.util.Util;

public class MovieDetailActivityOld extends BaseActivity {

    public TextView titleView;
    public TextView descriptionView;
    public PlayerView playerView;
    /**
     * Null until preparePlayer runs, and null again after each release; the lifecycle methods test
     * it before releasing.
     */
    public ExoPlayer player;
    /**
     * Read once in onCreate from the videoUrl extra; when that extra is absent it stays null and
     * no player is ever built.
     */
    public String videoUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);

        /* Prevent screen dimming/sleep during playback */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleView = findViewById(R.id.tv_movie_title);
        descriptionView = findViewById(R.id.tv_movie_description);
        playerView = findViewById(R.id.movie_player_view);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        // These are the extras MainActivity puts: title, description and videoUrl.
        videoUrl = intent.getStringExtra("videoUrl");

        titleView.setText(title);
        descriptionView.setText(description);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above API 23 the player is created here, and the release in onStop is its pair.
        if (Util.SDK_INT > 23) {
            String urlStr = videoUrl;
            if (urlStr != null) preparePlayer(urlStr);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Above 23 this still builds a player when onStart left none. At 23 and below it builds
        // one on every resume. A null URL skips building the player here too.
        if ((Util.SDK_INT <= 23 || player == null)) {
            String urlStr = videoUrl;
            if (urlStr != null) preparePlayer(urlStr);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // At API 23 and below this release pairs with the build in onResume; above 23 the player
        // survives a pause and is released in onStop instead.
        if (Util.SDK_INT <= 23 && player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23 && player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Each call builds a new player and stores it in the player field; the lifecycle methods
     * release it.
     */
    public final void preparePlayer(String urlStr) {
        // The OkHttp client follows redirects between HTTP and HTTPS; the wrapped client and the
        // ExoPlayer.Builder are both handed to PlayerUtils.buildPlayer.
        OkHttpClient.Builder dataSourceOptions = new OkHttpClient.Builder();
        dataSourceOptions.followSslRedirects(true);
        OkHttpClient rawDataSourceFactory = dataSourceOptions.build();
        DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(rawDataSourceFactory);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);

        player = PlayerUtils.buildPlayer(dataSourceFactory, builder);
        playerView.setPlayer(player);

        // Playback starts right after prepare, and the PlayerEventListener is attached last, so it
        // sees state changes only from that point on.
        MediaItem mediaItem = MediaItem.fromUri(urlStr);

        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        player.addListener(new PlayerEventListener());
    }
}
