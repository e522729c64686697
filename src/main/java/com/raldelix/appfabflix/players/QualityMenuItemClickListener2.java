/*
 * Applies the quality chosen in the popup to the replay player's track selector. Each quality item
 * shows a toast and sets a maximum video bitrate read from the activity. It also asks for the
 * highest-bitrate track that meets the other constraints, including that cap. Parameters are built
 * on top of the selector's current ones, so other settings are kept.
 */
package com.raldelix.appfabflix.players;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.raldelix.appfabflix.R;

public final class QualityMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Opener that supplies both the activity, for the toast context and bitrate values, and the
     * DefaultTrackSelector the new parameters are applied to.
     */
    public final QualityMenuClickListener2 qualityMenuOpener;

    public QualityMenuItemClickListener2(QualityMenuClickListener2 qualityMenuClickListener2) {
        this.qualityMenuOpener = qualityMenuClickListener2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Quality High
        if (itemId == R.id.high_quality) {
            Toast.makeText(qualityMenuOpener.activity, "High Quality", Toast.LENGTH_SHORT).show();

            // setMaxVideoBitrate takes bits per second, so bufferBytesHigh is used in that unit;
            // setParameters makes the selector re-run track selection with the new cap.
            DefaultTrackSelector.Parameters auto2 = qualityMenuOpener.trackSelector.buildUponParameters().setMaxVideoBitrate(qualityMenuOpener.activity.bufferBytesHigh).setForceHighestSupportedBitrate(true).build();
            qualityMenuOpener.trackSelector.setParameters(auto2);

            return true;
        // Quality Medium
        } else if (itemId == R.id.videoQualityMedium) {
            Toast.makeText(qualityMenuOpener.activity, "Medium Quality", Toast.LENGTH_SHORT).show();

            DefaultTrackSelector.Parameters medium = qualityMenuOpener.trackSelector.buildUponParameters().setMaxVideoBitrate(qualityMenuOpener.activity.bufferBytesMid).setForceHighestSupportedBitrate(true).build();
            qualityMenuOpener.trackSelector.setParameters(medium);

            return true;
        } else if (itemId == R.id.videoQualityLow) {
            Toast.makeText(qualityMenuOpener.activity, "Low Quality", Toast.LENGTH_SHORT).show();

            DefaultTrackSelector.Parameters low = qualityMenuOpener.trackSelector.buildUponParameters().setMaxVideoBitrate(qualityMenuOpener.activity.bufferBytesLow).setForceHighestSupportedBitrate(true).build();
            qualityMenuOpener.trackSelector.setParameters(low);


            return true;
        }
        // Any other item, including Auto, returns false, meaning the click is not consumed here
        // and the selector is left untouched.
        return false;
    }
}
