package app.epgdata;

import app.epgapi.EpgData;
import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The old EPG grid's data built from channel-to-programmes pairs, kept in the map's order:
 * channels.get(i) is row i and programs.get(i) its programmes.
 */
public final class EpgDataImpl implements EpgData {
    public final List<EpgChannel> channels;
    public final List<List<EpgEvent>> programs;

    public EpgDataImpl(Map<EpgChannel, List<EpgEvent>> data) {
        this.channels = new ArrayList<>(data.keySet());
        this.programs = new ArrayList<>(data.values());
    }

    @Override
    public int getChannelCount() {
        return this.channels.size();
    }

    @Override
    public EpgChannel getChannel(int position) {
        return this.channels.get(position);
    }

    @Override
    public List<EpgEvent> getEvents(int channelPosition) {
        return this.programs.get(channelPosition);
    }

    @Override
    public boolean hasData() {
        return !this.channels.isEmpty();
    }
}
