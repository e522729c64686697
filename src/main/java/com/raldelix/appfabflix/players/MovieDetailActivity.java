/*
 * Detail screen for the movie in AppState.currentEntry: it fills in the title, description and
 * rating, then plays the movie's URL in an embedded PlayerView. Controls found inside the view's
 * controller layout are rebound to ControlClickListener with codes 0 to 3. A back press while
 * isFullScreen is set restores the normal player layout instead of leaving. The player plays on
 * start, pauses on stop and is released on destroy.
 */
package com.raldelix.appfabflix.players;

import okhttp3.OkHttpClient;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;
import base.BaseActivity;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;

import player.PlayerUtils;

public class MovieDetailActivity extends BaseActivity {

        public ExoPlayer player;
        public PlayerView playerView;
        public TextView titleView, descriptionView, ratingView;
        public ImageButton leftControlButton, rightControlButton, centerControlButton, fullscreenButton;
        /**
         * When true, the next back press restores the normal layout and clears this flag rather
         * than finishing the activity.
         */
        public boolean isFullScreen = false;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_movie_detail);

            // Initialize UI elements
            titleView = findViewById(R.id.movie_title);
            descriptionView = findViewById(R.id.movie_description);
            ratingView = findViewById(R.id.movie_rating);
            playerView = findViewById(R.id.playerview);
            // These controls live in the PlayerView's controller layout, so they are looked up
            // through playerView rather than the activity; each lookup must find its view or the
            // setup below fails with a null pointer.
            leftControlButton = playerView.findViewById(R.id.rew_with_amount);
            rightControlButton = playerView.findViewById(R.id.ffwd_with_amount);
            centerControlButton = playerView.findViewById(R.id.exo_play_pause);
            fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_button);
            fullscreenButton.setVisibility(View.VISIBLE);


            // One listener class serves all four buttons, and the integer given to each picks
            // which action it runs, so the codes must stay matched to the buttons.
            leftControlButton.setOnClickListener(new ControlClickListener(this, 0));
            rightControlButton.setOnClickListener(new ControlClickListener(this, 1));
            centerControlButton.setOnClickListener(new ControlClickListener(this, 2));
            fullscreenButton.setOnClickListener(new ControlClickListener(this, 3));


            // Handle movie details
            M3UEntry movieData = AppState.currentEntry;
            Movie movie = movieData.getMovie();

            titleView.setText(movie.getTitle());
            descriptionView.setText(movie.getDescription());
            ratingView.setText("Rating: " + movie.getRating());

            String streamUrl = movie.getUrl();

            // The OkHttp client, configured to follow redirects, is wrapped in a
            // DataSourceFactoryWrapper and passed with a fresh ExoPlayer.Builder to
            // PlayerUtils.buildPlayer, which returns the player used for the rest of the activity.
            OkHttpClient.Builder httpSourceOptions = new OkHttpClient.Builder();
            httpSourceOptions.followRedirects(true);

            OkHttpClient httpSourceFactory = new OkHttpClient(httpSourceOptions);
            DataSourceFactoryWrapper dataSourceFactoryWrapper = new DataSourceFactoryWrapper(
                    httpSourceFactory);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            player = PlayerUtils.buildPlayer(dataSourceFactoryWrapper, builder);

            // From here on, both the view and the LegacyPlayerListener refer to this one player,
            // which onDestroy releases.
            playerView.setPlayer(player);
            player.addListener(new LegacyPlayerListener(this));

            // The movie URL is parsed into a Uri and loaded as the only item in the player's list.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(streamUrl));

            player.setMediaItem(mediaItem);
            player.prepare();
            // With playWhenReady set, playback begins once preparation has buffered enough media.
            player.setPlayWhenReady(true);
        }

    @Override
    public final void onBackPressed() {
        // If in full-screen mode, exit to the original layout
        if (isFullScreen) {
            if (isFullScreen) {
                // Restore the system UI to the previous state (non-fullscreen)
                getWindow().getDecorView().setSystemUiVisibility(0);
                // The action bar may be absent, so it is shown only when present.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                // Change the screen orientation
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                // Show the "full-screen" icon again
                fullscreenButton.setImageResource(R.drawable.full_screen_black);
                // Reset the layout parameters of the PlayerView to the original state
                ViewGroup.LayoutParams originalParams = playerView.getLayoutParams();
                // A WRAP_CONTENT height lets the player size itself to its content again instead
                // of filling the parent.
                originalParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                originalParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                playerView.setLayoutParams(originalParams);
                ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                playerView.setLayoutParams(layoutParams);
                // Clearing the flag makes the next back press take the normal path and leave the
                // activity.
                isFullScreen = false;
                playerView.setVisibility(View.VISIBLE);
            } else {
                // Hide the status bar and navigation bar for full-screen mode
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Landscape
                playerView.setVisibility(View.VISIBLE);

                fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit); // Change icon


                // Change the width and height of the PlayerView to fill the parent layout
                ViewGroup.LayoutParams fullScreenParams = playerView.getLayoutParams();
                fullScreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                fullScreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(fullScreenParams);
                ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(layoutParams);
                isFullScreen = true;
            }
        } else {
            // Otherwise, proceed with the normal back press behavior
            super.onBackPressed();
        }
    }


        /**
         * Resumes playback when the activity becomes visible again.
         */
        @Override
        public final void onStart() {
            super.onStart();
            if (player != null) {
                player.play();
            }
        }

        /**
         * Pauses the player once the activity is no longer visible.
         */
        @Override
        public final void onStop() {
            super.onStop();
            // Pausing keeps the loaded item and position, so onStart resumes where playback
            // stopped rather than reloading.
            if (player != null) {
                player.pause();
            }
        }

        /**
         * Releases the player when the activity is destroyed. Nulling it makes the check
         * skip a second release.
         */
        @Override
        public final void onDestroy() {
            super.onDestroy();
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
