package app.m3u.query;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

/**
 * Runs one playlist write off the main thread. store must be set before execution and must be a
 * kind 0 PlaylistStore. args must be a MyPlaylistItem array, and only its first element is used.
 */
public final class PlaylistTask extends AsyncTask {
    public final int kind;
    public PlaylistStore store;


    @Override
    public final java.lang.Object doInBackground(Object[] args) {
        MyPlaylistItem[] params = (MyPlaylistItem[]) args;

        switch (this.kind) {
            // Any kind without a case, such as 4 from PlaylistManager.save, inserts through
            // insertItems. An exception here is swallowed and the task still returns null.
            default: {
                try {
                    store.insertItems(params[0]);
                } catch (Exception e) {
                    e.toString();
                }
                return null;
            }
            // Picks the insert path by whether a row with the same name already exists.
            case (3) : {
                int count = 0;
                String playlistItemName = params[0].getPlaylistItem_name();
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM playlist_items where playlist_items_name = ?", 1);
                // A null name is bound as SQL NULL. Since "= NULL" never matches in SQL, the count
                // stays 0 and insertItem is used.
                if (playlistItemName == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, playlistItemName);
                }
                ((RoomDatabase) store.database).assertNotMainThread();
                final Cursor countCursor = DBUtil.query((RoomDatabase) store.database, acquire, false, null);
                try {
                    if (countCursor.moveToFirst()) {
                        count = countCursor.getInt(0);
                    }
                } finally {
                    // Both the cursor and the query are released even if reading the count throws.
                    countCursor.close();
                    acquire.release();
                }
                if (count > 0) {
                    store.insertItems(params[0]);
                } else {
                    store.insertItem(params[0]);
                }
                return null;
            }



            case 2 : {
                store.insertItem(params[0]);
                return null;
            }

            // Deletes the row with a matching id; the id is bound before the transaction opens.
            // The statement is returned to its owner even if the delete throws.
            case 1: {
                final long id = params[0].getId();
                ((RoomDatabase) store.database).assertNotMainThread();
                final SharedSQLiteStatement deleteQuery = (PlaylistDeleteQuery) store.quaternary;
                final SupportSQLiteStatement statement = deleteQuery.acquire();
                statement.bindLong(1, id);
                try {
                    ((RoomDatabase) store.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) store.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) store.database).endTransaction();
                    }
                }
                finally {
                    deleteQuery.release(statement);
                }
                return null;

            }

            // Runs the parameterless delete; the item argument is not read.
            case 0: {
                ((RoomDatabase) store.database).assertNotMainThread();
                final SharedSQLiteStatement clearQuery = (PlaylistDeleteQuery) store.tertiary;
                final SupportSQLiteStatement statement = clearQuery.acquire();
                try {
                    ((RoomDatabase) store.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) store.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) store.database).endTransaction();
                    }
                }
                finally {
                    clearQuery.release(statement);
                }
                return null;
            }
        }


    }

    public PlaylistTask(int i) {
        this.kind = i;
    }
}
