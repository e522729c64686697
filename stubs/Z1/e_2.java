package Z1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for Room's DBUtil.query under its short name: w runs the query without copying the
 * cursor and without cancellation.
 */
public final class e_2 {
    private e_2() {
    }

    public static Cursor w(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
