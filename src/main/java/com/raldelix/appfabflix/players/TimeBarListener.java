package com.raldelix.appfabflix.players;

import android.graphics.Bitmap;
import android.view.View;

import androidx.media3.ui.TimeBar;

/**
 * The custom player's time bar: while scrubbing, the thumbnail shows the frame at the scrub
 * position (read by the activity's MediaMetadataRetriever); it hides when the scrub stops.
 */
public final class TimeBarListener implements TimeBar.OnScrubListener {
    public final CustomPlayerActivity activity;
    public final int kind;

    public TimeBarListener(CustomPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        activity.thumbnailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        Bitmap frame = activity.metadataRetriever.getFrameAtTime(position * 1000L);
        if (frame != null) {
            activity.thumbnailView.setImageBitmap(frame);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        activity.thumbnailView.setVisibility(View.GONE);
    }
}
