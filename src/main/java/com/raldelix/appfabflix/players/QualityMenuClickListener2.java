/*
 * Opens the quality popup anchored to the replay activity's track button. A fresh PopupMenu is
 * inflated on every click, so no menu state carries over between opens. Item choices go to
 * QualityMenuItemClickListener2, which reads this listener's activity and track selector fields.
 */
package com.raldelix.appfabflix.players;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.raldelix.appfabflix.R;

public final class QualityMenuClickListener2 implements View.OnClickListener {
    public final ReplayPlayerActivity activity;
    public final DefaultTrackSelector trackSelector;

    public QualityMenuClickListener2(ReplayPlayerActivity replayPlayerActivity, DefaultTrackSelector defaultTrackSelector) {
        this.activity = replayPlayerActivity;
        this.trackSelector = defaultTrackSelector;
    }

    @Override
    public final void onClick(View view) {
        ReplayPlayerActivity activity = this.activity;
        ImageButton trackButton = activity.trackButton;
        PopupMenu popupMenu = new PopupMenu(activity, trackButton);
        popupMenu.getMenuInflater().inflate(R.menu.player_quality_menu, popupMenu.getMenu());
        // Auto is enabled on every open, but the item listener has no branch for it, so picking it
        // returns false and leaves the track parameters as they were.
        popupMenu.getMenu().findItem(R.id.Auto).setEnabled(true);
        popupMenu.setOnMenuItemClickListener(new QualityMenuItemClickListener2(this));
        popupMenu.show();
    }
}
