/*
 * Builds a new quality popup on each click, anchored to the player's track button. Item choices go
 * to a QualityMenuItemClickListener, which reads the player and track selector back from this
 * object.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.raldelix.appfabflix.R;

/**
 * üéöÔ∏è QualityMenuClickListener
 *
 * Handles control clicks for:
 * - Video quality selection (track switching)
 */
public final class QualityMenuClickListener implements View.OnClickListener {

	public final ParadoxVideoPlayer player;
	public final DefaultTrackSelector trackSelector;

	public QualityMenuClickListener(
			ParadoxVideoPlayer player,
			DefaultTrackSelector trackSelector)
	{
		this.player = player;
		this.trackSelector = trackSelector;
	}

	@Override
	public void onClick(View v) {
		// üéõÔ∏è Show quality selection popup
		PopupMenu popup = new PopupMenu(player.activity, player.trackButton);
		popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
		
		// findItem returns null if popup_menu lacks auto_quality, and this call would then throw,
		// so the menu resource must keep that id.
		popup.getMenu().findItem(R.id.auto_quality).setEnabled(true);
		popup.setOnMenuItemClickListener(new QualityMenuItemClickListener(this));

		popup.show();
	}
	
}
