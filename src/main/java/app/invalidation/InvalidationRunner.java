package app.invalidation;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InvalidationRunner
        extends SharedSQLiteStatement {

    public abstract void dispatch(
            SupportSQLiteStatement command, Object payload);

    /**
     * One statement is acquired and reused for every entry, each run as an update/delete. An empty
     * array acquires and releases without executing.
     */
    public void runForEach(Object[] entries) {
        SupportSQLiteStatement stmt = acquire();

        try {
            for (Object entry : entries) {
                dispatch(stmt, entry);
                // Because the statement is shared, each dispatch must bind everything this
                // execution needs.
                stmt.executeUpdateDelete();
            }
        } finally {
            // Released even when a dispatch or execution throws.
            release(stmt);
        }
    }

    /**
     * Single-entry form that executes as an insert instead.
     */
    public void runOnce(Object entry) {
        SupportSQLiteStatement command = acquire();

        try {
            dispatch(command, entry);
            command.executeInsert();
        } finally {
            release(command);
        }
    }

    public InvalidationRunner(RoomDatabase database) {
        super(database);
    }
}
