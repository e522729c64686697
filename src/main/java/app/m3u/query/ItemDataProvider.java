package app.m3u.query;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.invalidation.n_2;
import app.invalidation.q;

import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

/**
 * The m3UEntrys DAO: the insert adapter, the update of one row by id, the clear-all statement
 * and the paging source over every row.
 */
public final class ItemDataProvider extends M3UEntryDaoImpl {
    public final EntryDao insertAdapter;
    public final ItemDao updateAdapter;
    public final PlaylistDeleteQuery deleteAllStatement;

    public ItemDataProvider(RoomDatabase database) {
        super(database);
        this.insertAdapter = new EntryDao(database, 0);
        this.updateAdapter = new ItemDao(database, 0);
        this.deleteAllStatement = new PlaylistDeleteQuery((n_2) database, 0);
    }

    /** Writes every column of the row with the entry's id. */
    public void updateEntry(MyM3UEntry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // PlaylistRepository writes through its own client_database instance: the lists observed
        // on the app's shared instance are told that the table changed.
        AppRoomDatabase shared = AppRoomDatabase.instance;
        if (shared != null && shared != this.database) {
            shared.getInvalidationTracker().notifyObserversByTableNames("m3UEntrys");
        }
    }

    /** Every row, in id order. */
    public PagingSource<Integer, MyM3UEntry> allEntries() {
        q query = new q(RoomSQLiteQuery.acquire("select * from m3UEntrys ORDER BY id ASC", 0));
        return new M3uEntryPagingSource(query, (n_2) this.database, new String[]{"m3UEntrys"}, 8);
    }
}
