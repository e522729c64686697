package app.epgmodel;

import com.raldelix.appfabflix.models.M3UEntry;

/**
 * One row of the old EPG grid: the playlist entry of the channel.
 */
public final class EpgChannel {
    public final M3UEntry entry;

    public EpgChannel(M3UEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return this.entry != null ? this.entry.getName() : null;
    }
}
