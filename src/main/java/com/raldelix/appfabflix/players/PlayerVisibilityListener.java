/*
 * Keeps a player screen's metadata and poster in step with its playback controls. While the
 * controls are visible, the text views and info layout show and the poster hides; when the
 * controls hide, the reverse happens. The kind code chosen at construction decides which activity
 * type the host is cast to, so the two must agree or a ClassCastException follows.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.ui.PlayerControlView;

public final class PlayerVisibilityListener implements PlayerControlView.VisibilityListener {

    public final AppCompatActivity host;
    /**
     * Kind codes: 0 for ParadoxVideoPlayer, 1 for ReplayPlayerActivity and any other value for
     * SeriesPlayActivity.
     */
    public final int kind;

    public PlayerVisibilityListener(AppCompatActivity player, int kind) {
        this.kind = kind;
        this.host = player;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        switch (kind) {

            case KIND_PARADOX:
                ParadoxVideoPlayer paradox = (ParadoxVideoPlayer) host;
                // Only VISIBLE counts as shown. INVISIBLE and GONE both take the hiding branch.
                if (visibility == View.VISIBLE) {
                    paradox.subtitleView.setVisibility(View.VISIBLE);
                    paradox.titleView.setVisibility(View.VISIBLE);
                    paradox.posterView.setVisibility(View.GONE);
                    paradox.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    paradox.subtitleView.setVisibility(View.GONE);
                    paradox.titleView.setVisibility(View.GONE);
                    paradox.infoLayout.setVisibility(View.GONE);
                    paradox.posterView.setVisibility(View.VISIBLE);
                }
                break;

            case KIND_REPLAY:
                ReplayPlayerActivity replay = (ReplayPlayerActivity) host;
                if (visibility == View.VISIBLE) {
                    // The replay screen toggles a duration view where the other two kinds toggle a
                    // title view.
                    replay.durationView.setVisibility(View.VISIBLE);
                    replay.subtitleView.setVisibility(View.VISIBLE);
                    replay.posterView.setVisibility(View.GONE);
                    replay.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    replay.durationView.setVisibility(View.GONE);
                    replay.subtitleView.setVisibility(View.GONE);
                    replay.infoLayout.setVisibility(View.GONE);
                    replay.posterView.setVisibility(View.VISIBLE);
                }
                break;

            default: // ðŸ“¦ Handles SeriesPlayActivity logic for episode metadata visibility
                SeriesPlayActivity series = (SeriesPlayActivity) host;
                if (visibility == View.VISIBLE) {
                    series.episodeView.setVisibility(View.VISIBLE);
                    series.titleView.setVisibility(View.VISIBLE);
                    series.posterView.setVisibility(View.GONE);
                    series.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    series.episodeView.setVisibility(View.GONE);
                    series.titleView.setVisibility(View.GONE);
                    series.infoLayout.setVisibility(View.GONE);
                    series.posterView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public static final int KIND_PARADOX = 0;
    private static final int KIND_REPLAY = 1;
}
