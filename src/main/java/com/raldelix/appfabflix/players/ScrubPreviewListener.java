/*
 * Scrub listener for the player's time bar. It shows the poster image while scrubbing, fills it
 * with the frame at the scrub position on each move, and hides it on release.
 */
package com.raldelix.appfabflix.players;

import android.graphics.Bitmap;
import android.view.View;

import androidx.media3.ui.TimeBar;

public final class ScrubPreviewListener implements TimeBar.OnScrubListener {
    public final MovieDetailActivityNew activity;

    public ScrubPreviewListener(MovieDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        activity.posterImage.setVisibility(View.VISIBLE);
    }

    /**
     * TimeBar positions are in milliseconds, so multiplying by 1000 gives microseconds: 2,500 ms
     * asks for the frame at 2,500,000. A null frame leaves the previous image showing.
     */
    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Scrub preview dragging
        Bitmap frame = activity.metadataRetriever.getFrameAtTime(position * 1000L);
        if (frame != null) {
            activity.posterImage.setImageBitmap(frame);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        // The image is hidden whether the scrub finished or was cancelled.
        activity.posterImage.setVisibility(View.GONE);
    }
}
