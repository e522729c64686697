/*
 * Handles a click on the replay screen, picking the behaviour from the action code fixed at
 * construction. Code 0 toggles play and pause and swaps the button icon to match, and 1 enters
 * picture-in-picture. Any other value acts as the back button. The player is read from the
 * activity on each click, so it may be null before setup or after release.
 */
package com.raldelix.appfabflix.players;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;

import com.raldelix.appfabflix.R;

public final class ReplayPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ReplayPlayerActivity activity;

    public ReplayPlayerClickListener(ReplayPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReplayPlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                ExoPlayer exoPlayer = activity.player;
                ImageView playPauseButton;
                int icon;
                // A null player fails the isPlaying test and falls to the else branch, which
                // returns before any icon change, so the button keeps its current image.
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    activity.player.pause();
                    playPauseButton = activity.playPauseButton;
                    icon = R.drawable.play_24;
                } else {
                    ExoPlayer currentPlayer = activity.player;
                    if (currentPlayer == null) {
                        return;
                    }
                    currentPlayer.play();
                    playPauseButton = activity.playPauseButton;
                    icon = R.drawable.pause_24;
                }
                // The icon shows what the next tap will do: play after pausing, pause after
                // starting playback.
                playPauseButton.setImageResource(icon);
                return;
            case 1:
                int defaultValue = ReplayPlayerActivity.DEFAULT_VALUE;
                activity.enterPictureInPicture();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
