package app.dbutil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.invalidation.SqlQuery;
import app.invalidation.q;

/**
 * Stand-in for two Room helpers under readable names: acquireQuery = RoomSQLiteQuery.acquire
 * (argument count first), columnIndex = CursorUtil.getColumnIndexOrThrow.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static SqlQuery acquireQuery(int argCount, String sql) {
        return new q(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public static int columnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
