/*
 * Turns one entity into a prepared INSERT for Room: createQuery gives the SQL text for the kind
 * and bind fills its placeholders from the entity in the same column order. bindEntry and bindItem
 * are shared with ItemDao, which reuses them for its UPDATE texts and then binds the key of its
 * WHERE clause. The short-named methods expose the base adapter's acquire, bind, release and
 * insert steps.
 */
package app.m3u.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import E1.k_2;

import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.utils.converter.M3UEntryConverter;
import com.raldelix.appfabflix.utils.converter.PlaylistItemConverter;

/**
 * Insert adapter of one table, picked by kind: 0 m3UEntrys, 1 ChannelWatchHistory, 2
 * playlist_items. A row id of 0 lets SQLite pick the next id.
 */
public final class EntryDao extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntryDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind other than 0 and 1 falls to playlist_items; the id is the last column for
        // entries and items, so its placeholder number (17 or 9) matches what ItemDao's update
        // binds before its WHERE key.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `m3UEntrys` (`m3UEntry_id`,`m3UEntry_key`,`m3UEntry_name`,`m3UEntry`,`m3UEntrys`,`groupTitle`,`tvgEpgUrl`,`categoryName`,`isReplay`,`isWatchStarted`,`isWatchFinished`,`isMovies`,`isSeries`,`isEpgAvailable`,`isAdult`,`isMarkedAsFavorite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                // OR ABORT: a row whose key already exists makes this insert fail instead of
                // replacing the old history row, unlike the REPLACE of the other two tables.
                return "INSERT OR ABORT INTO `ChannelWatchHistory` (`historyId`,`userId`,`channelId`,`watchDuration`,`watchedAt`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `playlist_items` (`playlist_items_id`,`playlist_items_name`,`playlist_items_key`,`isFavorite`,`isMovies`,`isSeries`,`playlistItem`,`playlistItems`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindEntry(statement, (MyM3UEntry) entity);
                return;
            case 1: {
                ChannelWatchHistory history = (ChannelWatchHistory) entity;
                // Placeholder numbers follow the column list of the kind 1 text; a historyId of 0
                // becomes NULL through nullif.
                statement.bindLong(1, history.historyId);
                statement.bindLong(2, history.userId);
                statement.bindLong(3, history.channelId);
                statement.bindLong(4, history.watchDuration);
                bindText(statement, 5, history.watchedAt);
                return;
            }
            default:
                bindItem(statement, (MyPlaylistItem) entity);
        }
    }

    /** acquire() under its short name. */
    public k_2 a() {
        // A statement taken here should be handed back through d() so the adapter can reuse it.
        return new k_2(acquire());
    }

    /** bind() under its short name. */
    public void e(k_2 statement, Object entity) {
        bind(statement, entity);
    }

    /** release() under its short name. */
    public void d(k_2 statement) {
        release(statement.delegate);
    }

    /** insert() under its short name. */
    public void g(Object entity) {
        insert(entity);
    }

    /** The 16 columns of m3UEntrys then the id, in the order of the insert and update texts. */
    static void bindEntry(SupportSQLiteStatement statement, MyM3UEntry entry) {
        bindText(statement, 1, entry.getM3UEntry_id());
        bindText(statement, 2, entry.getM3UEntry_key());
        bindText(statement, 3, entry.getM3UEntry_name());
        // The nested entry and its list are stored as text made by M3UEntryConverter.
        bindText(statement, 4, M3UEntryConverter.fromM3UEntry(entry.getM3UEntry()));
        bindText(statement, 5, M3UEntryConverter.fromM3UEntryList(entry.getM3UEntrys()));
        bindText(statement, 6, entry.getGroupTitle());
        bindText(statement, 7, entry.getTvgEpgUrl());
        bindText(statement, 8, entry.getCategoryName());
        // Booleans are stored as 1 or 0.
        statement.bindLong(9, entry.isReplay() ? 1 : 0);
        statement.bindLong(10, entry.isWatchStarted() ? 1 : 0);
        statement.bindLong(11, entry.isWatchFinished() ? 1 : 0);
        statement.bindLong(12, entry.isMovies() ? 1 : 0);
        statement.bindLong(13, entry.isSeries() ? 1 : 0);
        statement.bindLong(14, entry.isEpgAvailable() ? 1 : 0);
        statement.bindLong(15, entry.isAdult() ? 1 : 0);
        statement.bindLong(16, entry.isMarkedAsFavorite() ? 1 : 0);
        // Must stay last: index 17 is the nullif placeholder of the insert and the SET id of
        // ItemDao's update, whose WHERE key follows at 18.
        statement.bindLong(17, entry.getId());
    }

    /** The 8 columns of playlist_items then the id. */
    static void bindItem(SupportSQLiteStatement statement, MyPlaylistItem item) {
        bindText(statement, 1, item.getPlaylistItem_id());
        bindText(statement, 2, item.getPlaylistItem_name());
        bindText(statement, 3, item.getPlaylistItem_key());
        statement.bindLong(4, item.isFavorite() ? 1 : 0);
        statement.bindLong(5, item.isMovies() ? 1 : 0);
        statement.bindLong(6, item.isSeries() ? 1 : 0);
        bindText(statement, 7, PlaylistItemConverter.fromPlaylistItem(item.getPlaylistItem()));
        bindText(statement, 8, PlaylistItemConverter.fromPlaylistItemList(item.getPlaylistItems()));
        // Index 9 is the id, matching nullif in the insert and followed by the WHERE key at 10 in
        // ItemDao's update.
        statement.bindLong(9, item.getId());
    }

    /**
     * A null value is bound as SQL NULL rather than handed to bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
