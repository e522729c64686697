/*
 * Applies a video bitrate cap chosen in the quality popup: high, medium and low map to the
 * player's bufferBytesHigh, bufferBytesMid and bufferBytesLow values. Each choice shows a short
 * toast and rebuilds the track selector's parameters from the current ones, so only the bitrate
 * cap and the force flag change.
 */
package com.raldelix.appfabflix.players;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.raldelix.appfabflix.R;

/**
 * ðŸ§© QualityMenuItemClickListener: Handles selection events from the quality menu
 */
public final class QualityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final QualityMenuClickListener selector;

    public QualityMenuItemClickListener(QualityMenuClickListener selector) {
        this.selector = selector;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        DefaultTrackSelector trackSelector = selector.trackSelector;

        // Each matched branch returns true so the menu treats the click as handled. An unlisted
        // item, such as auto_quality, falls through and changes nothing.
        if (itemId == R.id.high_quality) {
            Toast.makeText(selector.player.activity, "High Quality", Toast.LENGTH_SHORT).show();
            // With the force flag set, the selector picks the highest-bitrate video track that
            // still fits the cap and the other constraints.
            trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(selector.player.bufferBytesHigh)
                            .setForceHighestSupportedBitrate(true)
                            .build()
            );
            return true;

        } else if (itemId == R.id.medium_quality) {
            Toast.makeText(selector.player.activity, "Medium Quality", Toast.LENGTH_SHORT).show();
            trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(selector.player.bufferBytesMid)
                            .setForceHighestSupportedBitrate(true)
                            .build()
            );
            return true;

        } else if (itemId == R.id.low_quality) {
            Toast.makeText(selector.player.activity, "Low Quality", Toast.LENGTH_SHORT).show();
            trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(selector.player.bufferBytesLow)
                            .setForceHighestSupportedBitrate(true)
                            .build()
            );
            return true;
        }

        return false; // ðŸš« No selection matched
    }
}
