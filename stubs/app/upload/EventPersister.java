// Stand-in for the datatransport Uploader (its event store, seen under two field names). Only what
// MultiCallback reads.
package app.upload;

import app.eventstore.EventStore;

public class EventPersister {
    public EventStore store;
    public EventStore eventStore;
}
