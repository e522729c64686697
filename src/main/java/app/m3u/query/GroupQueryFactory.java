package app.m3u.query;

import java.util.TreeMap;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import kotlin.jvm.functions.Function0;

/**
 * Paging sources for one group title: kind 0 covers movies, kind 1 series, and any other kind
 * every entry in the group.
 */
public final class GroupQueryFactory implements Function0<PagingSource<Integer, MyM3UEntry>> {
    public final int kind;
    public final PlaylistViewModel owner;
    public final String groupTitle;

    public GroupQueryFactory(PlaylistViewModel owner, String groupTitle, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.groupTitle = groupTitle;
    }

    @Override
    public final PagingSource<Integer, MyM3UEntry> invoke() {
        String str = this.groupTitle;
        PlaylistViewModel playlistViewModel = this.owner;
        switch (this.kind) {
            case 0:
                ItemDataProvider itemDataProvider = playlistViewModel.repository;
                itemDataProvider.getClass();
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from m3UEntrys where isMovies = ? and groupTitle = ? ORDER BY id ASC", 2);
                acquire.bindLong(1, 1);
                // A null title takes a separate bind path and still applies the group filter. Only
                // the default kind drops the filter for null.
                if (str == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, str);
                }
                RoomDatabase roomDatabase = itemDataProvider.database;

                return new M3uEntryPagingSource(acquire, roomDatabase, new String[]{"m3UEntrys"}, 5);

            case 1:
                ItemDataProvider itemDataProvider2 = playlistViewModel.repository;
                itemDataProvider2.getClass();
                TreeMap treeMap2 = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("select * from m3UEntrys where isSeries = ? and groupTitle = ? ORDER BY id ASC", 2);
                acquire2.bindLong(1, 1);
                if (str == null) {
                    acquire2.bindNull(2);
                } else {
                    acquire2.bindString(2, str);
                }
                RoomDatabase roomDatabase2 = itemDataProvider2.database;

                return new M3uEntryPagingSource(acquire2, roomDatabase2, new String[]{"m3UEntrys"}, 7);

            default:
                ItemDataProvider itemDataProvider3 = playlistViewModel.repository;
                // With no title there is nothing to filter on, so every entry is returned.
                if (str != null) {
                    itemDataProvider3.getClass();
                    TreeMap treeMap3 = RoomSQLiteQuery.queryPool;
                    RoomSQLiteQuery acquire3 = RoomSQLiteQuery.acquire("select * from m3UEntrys where groupTitle = ?  ORDER BY id ASC", 1);
                    acquire3.bindString(1, str);
                    RoomDatabase roomDatabase3 = itemDataProvider3.database;

                    return new M3uEntryPagingSource(acquire3, roomDatabase3, new String[]{"m3UEntrys"}, 0);
                }
                return itemDataProvider3.allEntries();
        }
    }
}
