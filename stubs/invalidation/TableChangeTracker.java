// Stand-in for Room's InvalidationTracker internals (room 2.6.1): its database, cleanup
// statement, pending-refresh flag and observers. MultiTaskRunnable kind 26.
package invalidation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TableChangeTracker {
    public TrackedDatabase database;
    public SupportSQLiteStatement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final LinkedHashMap<Object, ObserverEntry> observers = new LinkedHashMap<>();

    public abstract boolean isReady();
}
