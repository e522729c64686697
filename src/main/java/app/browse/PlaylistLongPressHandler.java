package app.browse;

import androidx.media3.ui.PlayerView;

/**
 * Told when the inline player's controls of MovieDetailFragment (kind 0) show or hide. The details
 * screen has no overlay to toggle with them, so a change leaves the screen as it is.
 */
public final class PlaylistLongPressHandler implements PlayerView.ControllerVisibilityListener {
    public final int kind;

    public PlaylistLongPressHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        switch (kind) {
            default:
                break;
        }
    }
}
