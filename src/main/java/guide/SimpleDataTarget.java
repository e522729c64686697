package guide;

import com.raldelix.appfabflix.models.Epg;

import java.util.List;

/**
 * Receives the catch-up programmes of one channel (the panel's get_simple_data_table answer, see
 * epg.SimpleDataListener). Implemented by the replay list adapter.
 */
public interface SimpleDataTarget {
    void onSimpleData(int streamId, List<Epg> programmes);
}
