package app.m3u.query;

import androidx.room.RoomDatabase;

/**
 * Base of the m3UEntrys DAO (ItemDataProvider): the database its queries run on.
 */
public class M3UEntryDaoImpl {
    public final RoomDatabase database;

    public M3UEntryDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
