/*
 * Runs one of three player controls on ParadoxVideoPlayer, chosen by the action code: toggle play
 * and pause, enter picture-in-picture, or, for any other code, the activity's back handling.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.raldelix.appfabflix.R;

public final class PlayerControlClickListener implements View.OnClickListener {

    public final ParadoxVideoPlayer playerView;
    public final int action;

    public PlayerControlClickListener(ParadoxVideoPlayer playerView, int action) {
        this.action = action;
        this.playerView = playerView;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
        case PLAYER_PLAYER:
            ExoPlayer player = playerView.player;
            // Nothing happens until the player exists. The icon set afterwards shows what the next
            // click will do.
            if (player == null) return;
            if (player.isPlaying()) {
                playerView.player.pause();
                playerView.playPauseButton.setImageResource(R.drawable.ic_play_button);
            } else {
                playerView.player.play();
                playerView.playPauseButton.setImageResource(R.drawable.ic_pause_button);
            }
            break;
        case PLAYER_PIP:
        	playerView.enterPictureInPicture();
        	break;
        default:
            playerView.onBackPressed();
            break;
        }
	}
	private static final int PLAYER_PLAYER = 0;
	private static final int PLAYER_PIP = 1;
}
