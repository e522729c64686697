package app.epgapi;

import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;

/**
 * Taps on the old EPG grid (epg.EPG): a channel cell, a programme cell, or the button that brings
 * the grid back to the current time.
 */
public interface EpgClickListener {
    void onChannelClicked(int channelPosition, EpgChannel channel);

    void onEventClicked(int channelPosition, int programPosition, EpgEvent event);

    void onResetButtonClicked();
}
