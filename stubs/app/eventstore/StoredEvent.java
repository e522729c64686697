// Stand-in for the datatransport PersistedEvent (row id, transport context, event). Only what
// MultiCallback uses.
package app.eventstore;

import app.events.EventAttributes;

public class StoredEvent {
    public final long id;
    public final Object payload;
    public final EventAttributes target;

    public StoredEvent(long id, Object payload, EventAttributes target) {
        this.id = id;
        this.payload = payload;
        this.target = target;
    }
}
