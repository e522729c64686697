/*
 * Handles three kinds of click on the movie detail screen, picked by the action code fixed at
 * construction: marking the selected item as a favorite, entering or leaving fullscreen, and
 * toggling playback. It reads and writes state held on MovieDetailActivityNew and, for favorites,
 * the shared selection in AppState.
 */
package com.raldelix.appfabflix.players;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.content.ContextCompat;
import app.m3u.query.PlaylistRepository;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

public final class MovieDetailClickListener implements View.OnClickListener {

	public final MovieDetailActivityNew activity;
	public final int action;
	private static final int ADD_FAVORITE = 0;
	private static final int PLAYER_FULLSCREEN = 1;

	public MovieDetailClickListener(MovieDetailActivityNew activity, int action) {
		this.action= action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
		case ADD_FAVORITE:
			// Both the selected item and the selected entry must be set. If either is null,
			// nothing is marked and no toast appears, but the button colour below still changes.
			boolean isChecked = (AppState.selectedItem != null &  AppState.selectedEntry != null);
			if (isChecked) {
				AppState.selectedEntry.setMarkedAsFavorite(true);
				AppState.selectedItem.setMarkedAsFavorite(true);
				AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
				// The entry is attached to the item before the repository is built with that item.
				// The repository instance is not kept.
				new PlaylistRepository(App.getInstance(), AppState.selectedItem);
				activity.showToast(activity.getResources().getString(R.string.highlighted_movie));
			}
			activity.favoriteButton.setBackgroundColor(ContextCompat.getColor(activity.activity, R.color.grey100));

			break;
		case PLAYER_FULLSCREEN:
            // A fullscreen flag of true means this click restores the portrait layout: the status
            // bar shows again, the poster is visible and the player height is reset to the
            // player_height dimension.
            if (activity.fullscreen) {
                activity.fullscreen = false;

                // API 30 and later use the window insets controller, and older versions clear
                // FLAG_FULLSCREEN instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    activity.getWindow().getInsetsController().show(WindowInsetsCompat.Type.statusBars());
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.posterImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = activity.playerView.getLayoutParams();
                params.height = activity.getResources().getDimensionPixelSize(R.dimen.player_height);

            } else {
            	activity.enterFullscreen();
            }
			break;
		default:
			// Any other action code toggles playback, and the button text names what the next
			// click will do. A null player makes the click do nothing.
			if (activity.player != null) {
				if (activity.player.isPlaying()) {
					activity.player.pause();
					activity.nextButton.setText(activity.getResources().getString(R.string.play_text));
				} else {
					activity.player.play();
					activity.nextButton.setText(activity.getResources().getString(R.string.pause_text));
				}
			}
			break;
		}
	}
}
