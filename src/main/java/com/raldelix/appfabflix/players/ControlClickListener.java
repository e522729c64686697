/*
 * Runs one playback control action on a MovieDetailActivity for each tap, and the mode fixed at
 * construction picks the action. Mode 0 toggles play and pause, modes 1 and 2 seek 10 seconds back
 * or forward, and any other mode switches the window to immersive full screen.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import com.raldelix.appfabflix.R;

public final class ControlClickListener implements View.OnClickListener {
   private  final int mode;
   private final MovieDetailActivity activity;

    public ControlClickListener(MovieDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The default label is written first but still matches only modes other than 0, 1 and 2.
        switch (mode) {
            default:
                activity.playerView.setPlayer(null);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().hide();
                }
                // Orientation value 0 is passed to setRequestedOrientation after the system bars
                // and action bar are hidden.
                activity.setRequestedOrientation(0);
                break;
            case 0:
                // The icon is picked from the state before the toggle, so while playing it becomes
                // ic_play and then the player pauses.
                activity.leftControlButton.setImageResource(activity.player.isPlaying() ? R.drawable.ic_play : R.drawable.ic_pause);
                if (activity.player.isPlaying()) {
                    activity.player.pause();
                } else {
                    activity.player.play();
                }
                break;
            case 1:
                long currentPosition = activity.player.getCurrentPosition();
                // Clamped at the start, so from 4000 ms the target is max(-6000, 0) = 0.
                activity.player.seekTo(Math.max(currentPosition - 10000, 0));
                break;
            case 2:
                long currentPosition2 = activity.player.getCurrentPosition();
                // Clamped at the duration, so from 95000 ms in a 100000 ms item the target is
                // min(105000, 100000) = 100000.
                activity.player.seekTo(Math.min(currentPosition2 + 10000, activity.player.getDuration()));
                break;
        }
    }
}
