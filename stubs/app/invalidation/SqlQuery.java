package app.invalidation;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for Room's RoomSQLiteQuery under its readable name (q implements it).
 */
public interface SqlQuery extends SupportSQLiteQuery {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);

    void release();
}
