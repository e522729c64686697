// Stand-in for the RoomDatabase members the invalidation tracker uses (room 2.6.1): query, the
// close lock and the open helper. MultiTaskRunnable kind 26.
package invalidation;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import queries.RawQuery;

public abstract class TrackedDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    public abstract Cursor query(RawQuery query, Object cancellationSignal);

    public abstract SupportSQLiteOpenHelper openHelper();
}
