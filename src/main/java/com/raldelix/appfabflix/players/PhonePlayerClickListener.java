/*
 * Handles clicks on the phone player's controls and dialogs, choosing the behaviour by an action
 * code. Code 0 toggles play and pause. Codes 1 and 4 seek back 10 s, and codes 2 and 5 seek
 * forward 10 s. Code 3 leaves the preview full-screen mode and code 6 enters it. Codes 7 to 13
 * each dismiss one dialog field of the activity, and code 14 or any other value opens
 * SettingsActivity through mediaPermissionLauncher. The codes are shared with the classes that
 * create this listener, so renumbering a case means updating every caller.
 */
package com.raldelix.appfabflix.players;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.settings.SettingsActivity;

public final class PhonePlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityPlayerWithPlayListPhone activity;

    public PhonePlayerClickListener(ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone, int i) {
        this.action = i;
        this.activity = activityPlayerWithPlayListPhone;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = this.activity;
        switch (i) {
            case 0:
                // The button icon is set to match the new state: ic_play after pausing and
                // ic_pause after resuming.
                if (activityPlayerWithPlayListPhone.player.isPlaying()) {
                    activityPlayerWithPlayListPhone.player.pause();
                    activityPlayerWithPlayListPhone.previewSkipButton.setImageResource(R.drawable.ic_play);
                    return;
                } else {
                    activityPlayerWithPlayListPhone.player.play();
                    activityPlayerWithPlayListPhone.previewSkipButton.setImageResource(R.drawable.ic_pause);
                    return;
                }
            case 1:
                ExoPlayer exoPlayer = activityPlayerWithPlayListPhone.player;
                // Clamped at 0. For example, at 4000 ms the target 4000 − 10000 becomes 0.
                exoPlayer.seekTo(Math.max(exoPlayer.getCurrentPosition() - 10000, 0L));
                return;
            case 2:
                ExoPlayer exoPlayer2 = activityPlayerWithPlayListPhone.player;
                // Clamped to the duration. For example, at 95000 ms of 100000 ms the target 105000
                // becomes 100000.
                exoPlayer2.seekTo(Math.min(exoPlayer2.getCurrentPosition() + 10000, exoPlayer2.getDuration()));
                return;
            case 3:
                // Undoes what code 6 sets up: it hides the preview, shows the controls, moves the
                // player to the main view, clears the system UI flags, shows the action bar and
                // releases the orientation lock.
                activityPlayerWithPlayListPhone.previewPlayerView.setVisibility(View.GONE);
                activityPlayerWithPlayListPhone.setControlsVisible(true);
                // The player is detached from the preview before it is attached to the main view,
                // so the two views swap a single player.
                activityPlayerWithPlayListPhone.previewPlayerView.setPlayer(null);
                activityPlayerWithPlayListPhone.mainPlayerView.setPlayer(activityPlayerWithPlayListPhone.player);
                activityPlayerWithPlayListPhone.getWindow().getDecorView().setSystemUiVisibility(0);
                if (activityPlayerWithPlayListPhone.getSupportActionBar() != null) {
                    activityPlayerWithPlayListPhone.getSupportActionBar().show();
                }
                activityPlayerWithPlayListPhone.setRequestedOrientation(-1);
                activityPlayerWithPlayListPhone.playerFullscreenButton.setImageResource(R.drawable.ic_fullscreen);
                return;
            case 4:
                ExoPlayer exoPlayer3 = activityPlayerWithPlayListPhone.player;
                exoPlayer3.seekTo(Math.max(exoPlayer3.getCurrentPosition() - 10000, 0L));
                return;
            case 5:
                ExoPlayer exoPlayer4 = activityPlayerWithPlayListPhone.player;
                exoPlayer4.seekTo(Math.min(exoPlayer4.getCurrentPosition() + 10000, exoPlayer4.getDuration()));
                return;
            case 6:
                // The preview view is made visible and given the player before the main view drops
                // it, and then the controls are hidden.
                activityPlayerWithPlayListPhone.previewPlayerView.setVisibility(View.VISIBLE);
                activityPlayerWithPlayListPhone.previewPlayerView.setPlayer(activityPlayerWithPlayListPhone.player);
                activityPlayerWithPlayListPhone.mainPlayerView.setPlayer(null);
                activityPlayerWithPlayListPhone.setControlsVisible(false);
                activityPlayerWithPlayListPhone.previewFullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
                activityPlayerWithPlayListPhone.getWindow().getDecorView().setSystemUiVisibility(4102);
                if (activityPlayerWithPlayListPhone.getSupportActionBar() != null) {
                    activityPlayerWithPlayListPhone.getSupportActionBar().hide();
                }
                // Locks the orientation while in preview full screen. Code 3 resets it to -1.
                activityPlayerWithPlayListPhone.setRequestedOrientation(0);
                return;
            case 7:
                int i2 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    // Each dismissing case swallows any exception from dismiss, including one from
                    // a dialog field that was never set.
                    activityPlayerWithPlayListPhone.entryDialog.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 8:
                int i3 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.errorDialog.dismiss();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 9:
                int i4 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.errorDialog.dismiss();
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 10:
                // pendingRefresh is cleared even if dismissing the pending dialog then fails.
                activityPlayerWithPlayListPhone.pendingRefresh = false;
                try {
                    activityPlayerWithPlayListPhone.pendingDialog.dismiss();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 11:
                int i5 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.confirmDialog.dismiss();
                    return;
                } catch (Exception unused5) {
                    return;
                }
            case 12:
                int i6 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.warningDialog.dismiss();
                    return;
                } catch (Exception unused6) {
                    return;
                }
            case 13:
                int i7 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.infoDialog.dismiss();
                    return;
                } catch (Exception unused7) {
                    return;
                }
            case 14:
                // The result of the settings screen is delivered to mediaPermissionLauncher's
                // callback.
                activityPlayerWithPlayListPhone.mediaPermissionLauncher.launch(new Intent(activityPlayerWithPlayListPhone, SettingsActivity.class));
                return;
            default:
                activityPlayerWithPlayListPhone.mediaPermissionLauncher.launch(new Intent(activityPlayerWithPlayListPhone, SettingsActivity.class));
                return;
        }
    }
}
