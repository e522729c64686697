/*
 * Runs one playlist_items write off the main thread, choosing the write by kind and using only the
 * first item passed to execute. Every branch goes through the shared PlaylistStore. The store's
 * insertItem does single inserts, insertItems does the batch path, and its two prepared delete
 * statements remove one row or run the clear statement. Every branch returns null, so
 * onPostExecute only learns that the work finished.
 */
package app.m3u.query;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.invalidation.BaseDatabase;
import app.invalidation.SqlQuery;
import app.playlist2.ItemListFragment;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import app.dbutil.CursorUtil;

public final class PlaylistTask extends AsyncTask {
    public final int kind;
    /**
     * Must be set before execute, because doInBackground reads it on the worker thread.
     */
    public PlaylistStore store;


    @Override
    public final java.lang.Object doInBackground(Object[] args) {
        // The cast succeeds because PlaylistManager passes a MyPlaylistItem[]. Only element 0 is
        // ever used.
        MyPlaylistItem[] params = (MyPlaylistItem[]) args;

        switch (this.kind) {
            // Kind 4, from PlaylistManager.save, lands here.
            default: {
                try {
                    store.insertItems(params[0]);
                } catch (Exception e) {
                    // The exception is caught and discarded, so a failed batch insert still
                    // returns null normally.
                    e.toString();
                }
                return null;
            }
            case (3) : {
                int count = 0;
                String playlistItemName = params[0].getPlaylistItem_name();
                // Counts rows that share the item's name, to choose the insert path.
                SqlQuery acquire = CursorUtil.acquireQuery(1, "SELECT COUNT(*) FROM playlist_items where playlist_items_name = ?");
                if (playlistItemName == null) {
                    // A null name binds NULL, and in SQL "= NULL" matches no row, so the count
                    // stays 0 and insertItem runs.
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, playlistItemName);
                }
                ((BaseDatabase) store.database).assertNotMainThread();
                final Cursor countCursor = ItemListFragment.query((BaseDatabase) store.database, acquire);
                try {
                    if (countCursor.moveToFirst()) {
                        count = countCursor.getInt(0);
                    }
                } finally {
                    countCursor.close();
                    acquire.release();
                }
                // An existing name sends the item through the batch path; a new name uses the
                // single-row insert.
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

            case 1: {
                final long id = params[0].getId();
                ((BaseDatabase) store.database).assertNotMainThread();
                // Uses the store's delete-by-id statement, binding the item's id to its only
                // placeholder.
                final SharedSQLiteStatement deleteQuery = (PlaylistDeleteQuery) store.quaternary;
                final SupportSQLiteStatement statement = deleteQuery.acquire();
                statement.bindLong(1, id);
                try {
                    ((BaseDatabase) store.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((BaseDatabase) store.database).setTransactionSuccessful();
                    } finally {
                        ((BaseDatabase) store.database).endTransaction();
                    }
                }
                finally {
                    // The statement goes back to the shared delete query even when the delete
                    // throws.
                    deleteQuery.release(statement);
                }
                return null;

            }

            case 0: {
                ((BaseDatabase) store.database).assertNotMainThread();
                // No argument is bound, so the tertiary statement runs as prepared, inside its own
                // transaction.
                final SharedSQLiteStatement clearQuery = (PlaylistDeleteQuery) store.tertiary;
                final SupportSQLiteStatement statement = clearQuery.acquire();
                try {
                    ((BaseDatabase) store.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((BaseDatabase) store.database).setTransactionSuccessful();
                    } finally {
                        ((BaseDatabase) store.database).endTransaction();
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
