// Stand-in for the Google datatransport event store (SQLiteEventStore of transport-runtime 3.1+,
// whose internals the app merged into MultiCallback). The served transport-runtime 3.0.0 has no
// such members. Only what MultiCallback calls.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.drops.EventDropReason;
import app.events.EventTarget;

import java.util.ArrayList;

public class EventStore {
    public BatchState batch = new BatchState();

    public void recordDrop(long count, EventDropReason reason, String transportName) {
    }

    public ArrayList loadEvents(SQLiteDatabase database, EventTarget target, int limit) {
        return new ArrayList();
    }

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static String joinIds(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.append(')').toString();
    }
}
