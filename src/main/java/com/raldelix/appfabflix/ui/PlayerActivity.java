/*
 * Plays the URL passed in the MOVIE_URL extra in a PlayerView. A single ExoPlayer is built in
 * onCreate and kept for the activity's life: onStop pauses it, onStart resumes it, and onDestroy
 * releases it and clears the field.
 */
package com.raldelix.appfabflix.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.raldelix.appfabflix.R;

import base.BaseActivity;

public class PlayerActivity extends BaseActivity {
    public ExoPlayer player;
    public PlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        playerView = findViewById(R.id.player_view);

        // The extra must be present, because onCreate parses it straight into a Uri.
        String movieUrl = getIntent().getStringExtra("MOVIE_URL");

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(movieUrl));
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Resumes the playback that onStop paused.
        if (player != null) player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) player.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
