/*
 * Gives callers a live view of the playlist_items table and queues writes to it. Each constructor
 * gets the PlaylistStore from the app database and registers a LiveQuery on playlist_items. The
 * PlaylistQuery kind passed in decides the row filter, and the two int constructors register no
 * query. remove, add and save each start a PlaylistTask whose kind picks the write. All tasks run
 * on AsyncTask's serial executor, so writes run one at a time in call order.
 */
package app.m3u.query;

import android.os.AsyncTask;

import app.invalidation.BaseDatabase;
import app.invalidation.LiveQuery;
import app.invalidation.SqlQuery;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import app.dbutil.CursorUtil;

import app.text.TextFieldChecks;

public final class PlaylistManager {

    /**
     * Stays null when either int constructor is used, since those register no query.
     */
    public LiveQuery items;
    public PlaylistStore store;
    private static final String TAG = PlaylistManager.class.getSimpleName().concat("northwindlabs");

    public PlaylistManager() {
        PlaylistStore playlistStore = App.getInstance()
                .getDatabase().getUserDao();
        store = playlistStore;
        // Throws NullPointerException right away if getUserDao returned null, before
        // store.database is read.
        store.getClass();
        // Selects every row. In each call, acquireQuery's first argument equals the number of ?
        // placeholders in the SQL, here 0. Kind 2 picks a list-reading branch in
        // PlaylistQuery.call.
        final SqlQuery obtain = CursorUtil.acquireQuery(0, "select * from playlist_items");
        // playlist_items is the only table named, so only changes to it make the tracker rerun the
        // PlaylistQuery.
        items = ((BaseDatabase) store.database).invalidationTracker
                .createLiveQuery(new String[]{"playlist_items"}, new PlaylistQuery(store, obtain, 2));
    }

    public void remove(final MyPlaylistItem playlistItem) {
        // Kind 1 deletes the row whose id matches the item's getId.
        PlaylistTask setPlaylistFavoriteTask = new PlaylistTask(1);
        setPlaylistFavoriteTask.store = store;
        setPlaylistFavoriteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyPlaylistItem[] {playlistItem});
    }

    public void add(final MyPlaylistItem playlistItem) {
        // Kind 2 inserts through the store's single-row insertItem.
        PlaylistTask setPlaylistFavoriteTask = new PlaylistTask(2);
        setPlaylistFavoriteTask.store = store;
        setPlaylistFavoriteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyPlaylistItem[] { playlistItem });
    }

    public void save(final MyPlaylistItem playlistItem) {
        // PlaylistTask has no case for kind 4, so it takes the default branch: insertItems, with
        // any exception caught there.
        PlaylistTask setPlaylistFavoriteTask = new PlaylistTask(4);
        setPlaylistFavoriteTask.store = store;
        setPlaylistFavoriteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyPlaylistItem[] { playlistItem });
    }

    public PlaylistManager(TextFieldChecks checks) {
        PlaylistStore floatTextField = App.getInstance()
                .getDatabase().getUserDao();
        store = floatTextField;
        store.getClass();
        final SqlQuery obtain = CursorUtil.acquireQuery(1, "select * from playlist_items where isMovies = ?");
        // Binds 1 to the only placeholder, so only rows flagged as movies come back. Kind 0 reads
        // them as a list.
        obtain.bindLong(1, 1);
        items = ((BaseDatabase) store.database).invalidationTracker.createLiveQuery(new String[] {"playlist_items"}, new PlaylistQuery(store, obtain, 0));
    }

    public PlaylistManager(TextFieldChecks checks, boolean flag) {
        PlaylistStore floatTextField = App.getInstance()
                .getDatabase().getUserDao();
        store = floatTextField;
        store.getClass();
        SqlQuery obtain = CursorUtil.acquireQuery(1, "select * from playlist_items where isSeries = ?");
        // Same shape as the movies constructor, but filters on isSeries and uses kind 1.
        obtain.bindLong(1, 1);
        items = ((BaseDatabase) floatTextField.database).invalidationTracker.createLiveQuery(new String[] {"playlist_items"}, new PlaylistQuery(store, obtain, 1));
    }


    public PlaylistManager(Object tag) {
        PlaylistStore playlistStore;
        SqlQuery obtain;
        playlistStore = App.getInstance()
                .getDatabase().getUserDao();
        store = playlistStore;
        playlistStore.getClass();
        obtain = CursorUtil.acquireQuery(2, "select * from playlist_items where isMovies = ? and isSeries = ?");
        // Both placeholders get 0, so only rows flagged as neither movie nor series match. Kind 4
        // reaches PlaylistQuery's default branch.
        final long n = 0L;
        obtain.bindLong(1, n);
        obtain.bindLong(2, n);
        items = ((BaseDatabase) playlistStore.database).invalidationTracker.createLiveQuery(new String[] { "playlist_items" }, new PlaylistQuery(playlistStore, obtain, 4));
    }

    /**
     * Sets store only, so the write methods work but items stays null.
     */
    public PlaylistManager(int i) {
        PlaylistStore playlistStore;
        playlistStore = App.getInstance()
                .getDatabase().getUserDao();
        store = playlistStore;
    }

    /**
     * Leaves both store and items null, so the write methods hand a null store to PlaylistTask.
     */
    public PlaylistManager(int i, int j) {}

}
