package app.playlist2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for Room's DBUtil.query (query, and w under its short name): runs the query without
 * copying the cursor and without cancellation.
 */
public final class ItemListFragment {
    private ItemListFragment() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static Cursor w(RoomDatabase database, SupportSQLiteQuery query) {
        return query(database, query);
    }
}
