package app.epgapi;

import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;

import java.util.List;

/**
 * What the old EPG grid (epg.EPG) draws: its channel rows and, per row, the programmes in time
 * order.
 */
public interface EpgData {
    int getChannelCount();

    EpgChannel getChannel(int position);

    List<EpgEvent> getEvents(int channelPosition);

    boolean hasData();
}
