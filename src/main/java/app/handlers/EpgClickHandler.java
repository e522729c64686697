package app.handlers;

import androidx.media3.common.MediaItem;

import app.epgapi.EpgClickListener;
import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;
import state.AppState;

import com.raldelix.appfabflix.epg.EpgActivity;

/**
 * Taps on EpgActivity's EPG grid. A channel becomes AppState.currentEntry, its title (group title
 * when present, else name) is shown and it plays; the reset button redraws the grid at the current
 * time; a programme tap does nothing.
 */
public final class EpgClickHandler implements EpgClickListener {
    public final EpgActivity target;

    public EpgClickHandler(EpgActivity target) {
        this.target = target;
    }

    @Override
    public void onChannelClicked(int channelPosition, EpgChannel channel) {
        EpgActivity activity = this.target;
        AppState.currentEntry = channel.entry;
        activity.titleText.setText(AppState.currentEntry.getName());
        if (AppState.currentEntry.getGroupTitle() != null) {
            activity.titleText.setText(AppState.currentEntry.getGroupTitle());
        }
        if (activity.player != null) {
            activity.player.setMediaItem(MediaItem.fromUri(AppState.currentEntry.url));
            activity.player.prepare();
            activity.player.play();
        }
    }

    @Override
    public void onEventClicked(int channelPosition, int programPosition, EpgEvent event) {
    }

    @Override
    public void onResetButtonClicked() {
        this.target.brilaBex.redraw(true);
    }
}
