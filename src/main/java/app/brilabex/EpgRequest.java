/*
 * Immutable pair of an EPG view and a name, set at construction.
 */
package app.brilabex;

import com.raldelix.appfabflix.epg.EPG;

public final class EpgRequest {
    public final EPG epg;
    public final String name;

    public EpgRequest(EPG epg, String name) {
        this.epg = epg;
        this.name = name;
    }
}
