/*
 * Turns one entity into a prepared UPDATE or DELETE keyed on id: createQuery gives the text for
 * the kind and bind fills it, reusing EntryDao's column binders for the SET part and adding the id
 * for the WHERE clause.
 */
package app.m3u.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

/**
 * Update or delete adapter of one table, by primary key, picked by kind: 0 updates m3UEntrys, 2
 * deletes from playlist_items, 3 updates playlist_items.
 */
public final class ItemDao extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public ItemDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kind 1, like any kind but 0 and 2, falls to the playlist_items update.
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `m3UEntrys` SET `m3UEntry_id` = ?,`m3UEntry_key` = ?,`m3UEntry_name` = ?,`m3UEntry` = ?,`m3UEntrys` = ?,`groupTitle` = ?,`tvgEpgUrl` = ?,`categoryName` = ?,`isReplay` = ?,`isWatchStarted` = ?,`isWatchFinished` = ?,`isMovies` = ?,`isSeries` = ?,`isEpgAvailable` = ?,`isAdult` = ?,`isMarkedAsFavorite` = ?,`id` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `playlist_items` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `playlist_items` SET `playlist_items_id` = ?,`playlist_items_name` = ?,`playlist_items_key` = ?,`isFavorite` = ?,`isMovies` = ?,`isSeries` = ?,`playlistItem` = ?,`playlistItems` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    /** Applies the statement to every item (handleMultiple). */
    public int applyAll(Object... items) {
        // handleMultiple binds and runs the statement once per item and returns the total number
        // of rows changed.
        return handleMultiple(items);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                EntryDao.bindEntry(statement, (MyM3UEntry) entity);
                // Index 18 is the WHERE key after the 17 SET values; binding the same id in both
                // keeps the row's key unchanged.
                statement.bindLong(18, ((MyM3UEntry) entity).getId());
                return;
            case 2:
                // The delete text has one placeholder, so only the id is bound.
                statement.bindLong(1, ((MyPlaylistItem) entity).getId());
                return;
            default:
                EntryDao.bindItem(statement, (MyPlaylistItem) entity);
                statement.bindLong(10, ((MyPlaylistItem) entity).getId());
        }
    }
}
