/*
 * Runs a custom media player screen. It inflates the layout and hands the play/pause, rewind and
 * forward buttons, the seek slider and the player's time bar to listener objects that each receive
 * this activity. The views and the metadata retriever are public fields so those listeners can
 * reach them through the activity. A touch fades the controls layout in and posts a
 * tasks.HideControlsTask for three seconds later, and each new touch cancels the earlier task
 * first. Rotating to landscape switches to fullscreen immersive sticky mode, and rotating to
 * portrait clears the flags.
 */
package com.raldelix.appfabflix.players;

import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import base.BaseActivity;

import com.raldelix.appfabflix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

public class CustomPlayerActivity extends BaseActivity {

    public Slider seekSlider;
    public ImageView thumbnailView;
    public PlayerView playerView;
    public MediaMetadataRetriever metadataRetriever;
    public DefaultTimeBar timeBar;
    private final Handler hideControlsHandler = new Handler();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Landscape combines fullscreen with immersive sticky, so a swipe brings the system bars
        // back only briefly. Portrait resets every flag by passing 0. Any other orientation value
        // leaves the current flags untouched.
        if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_player);
        playerView = findViewById(R.id.custom_player_view);
        seekSlider = findViewById(R.id.seekSlider);
        thumbnailView = findViewById(R.id.thumbnailView);

        FloatingActionButton playPauseButton = findViewById(R.id.playPauseButton);
        ImageButton rewindButton = findViewById(R.id.rewindButton);
        ImageButton forwardButton = findViewById(R.id.forwardButton);

        playPauseButton.setOnClickListener(new PlayerClickListener(this, playPauseButton));
        rewindButton.setOnClickListener(new PlayerClickListener(this, 1));
        forwardButton.setOnClickListener(new PlayerClickListener(this, 2));

        seekSlider.addOnChangeListener(new SeekSliderListener(this, 0));

        // Initialize views
        thumbnailView = playerView.findViewById(R.id.thumbnailView);
        timeBar = playerView.findViewById(R.id.exo_progress);
        metadataRetriever = new MediaMetadataRetriever();
        // The listener is added only after timeBar and metadataRetriever are assigned, because it
        // is built with this activity and may read those fields.
        timeBar.addListener(new TimeBarListener(this, 0));

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setControlsVisible(true);
        // A null token removes every pending callback. Several quick touches therefore leave one
        // 3000 ms timer, counted from the last touch.
        hideControlsHandler.removeCallbacksAndMessages(null);
        hideControlsHandler.postDelayed(new tasks.HideControlsTask(this, 13), 3000);
        return super.onTouchEvent(event);
    }

    /**
     * Both directions fade over 300 ms. Showing runs ControlsAnimationAction mode 1 as a start
     * action, before alpha rises. Hiding runs mode 2 as an end action, only after alpha reaches 0.
     * A view has one ViewPropertyAnimator, so a call made during a running fade takes over the
     * alpha animation.
     */
    public void setControlsVisible(boolean visible) {
        View controlsLayout = findViewById(R.id.controls_layout);

        ViewPropertyAnimator animator;
        if (visible) {
            animator = controlsLayout.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .withStartAction(new anim.ControlsAnimationAction(1, controlsLayout));
        } else {
            animator = controlsLayout.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .withEndAction(new anim.ControlsAnimationAction(2, controlsLayout));
        }
        animator.start();
    }
}
