package app.m3u.query;

import android.os.AsyncTask;

import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import org.greenrobot.eventbus.EventBus;

import state.AppState;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 0 runs the statement held in deleteAllStatement; any other kind inserts os[0]. dao must be
 * set before execute.
 */
public final class PlaylistWriteTask extends AsyncTask {
    public ItemDataProvider dao;
    public final int kind;

    public PlaylistWriteTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object doInBackground(Object[] os) {
        int i = this.kind;
        // This cast runs for every kind, so kind 0 must also be given a MyM3UEntry array.
        MyM3UEntry[] MyM3UEntryRoomArr = (MyM3UEntry[]) os;
        switch (i) {
            case 0:
                ItemDataProvider itemDataProvider = this.dao;
                RoomDatabase roomDatabase = itemDataProvider.database;
                roomDatabase.assertNotSuspendingTransaction();
                PlaylistDeleteQuery playlistDeleteQuery = (PlaylistDeleteQuery) itemDataProvider.deleteAllStatement;
                SupportSQLiteStatement a10 = playlistDeleteQuery.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        a10.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return null;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The statement from acquire() is handed back to release() after endTransaction(),
                    // whether or not the delete throws.
                    playlistDeleteQuery.release(a10);
                }
            default:
                MyM3UEntry MyM3UEntryRoom = MyM3UEntryRoomArr[0];
                ItemDataProvider itemDataProvider2 = this.dao;
                RoomDatabase roomDatabase2 = itemDataProvider2.database;
                roomDatabase2.assertNotSuspendingTransaction();
                roomDatabase2.beginTransaction();
                try {
                    EntryDao entryDao = (EntryDao) itemDataProvider2.insertAdapter;
                    SupportSQLiteStatement a11 = entryDao.acquire();
                    try {
                        entryDao.bind(a11, MyM3UEntryRoom);
                        a11.executeInsert();
                    } finally {
                        // release() runs even when the insert throws, and before setTransactionSuccessful().
                        entryDao.release(a11);
                    }
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                // Signals when all expected entries are saved, and reports progress every 50 entries.
                long j10 = AppState.savedEntryCount + 1;
                AppState.savedEntryCount = j10;
                // With expectedEntryCount 0 nothing is posted. Once reached, every later save
                // posts again: with 100 expected, saves 100 and 101 both post.
                if (j10 >= AppState.expectedEntryCount && AppState.expectedEntryCount > 0) {
                    EventBus.getDefault().post(new EventMessage("Refresh_Playlist_Yes"));
                }
                if (AppState.savedEntryCount % 50 == 0) {
                    EventBus.getDefault().post(new EventMessage("UpdateStatus"));
                }
                return null;
        }
    }
}
