/*
 * Produces a paging source for one playlist view each time invoke runs, chosen by kind. Kinds 0 to
 * 5 each filter m3UEntrys on a single flag column ordered by id, kind 6 returns the repository's
 * allEntries(), and any other kind rebuilds an existing source. For kinds 0 to 6, owner must
 * therefore be a PlaylistViewModel, and for any other kind an M3uEntryPagingSource, or the cast
 * throws ClassCastException.
 */
package app.m3u.query;

import Q1.x_2;

import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import B5.a_2;

import app.invalidation.n_2;
import app.invalidation.q;

public final class M3UQueryFactory implements a_2 {
    public final int kind;
    /**
     * Typed Object because its class depends on kind; the casts in invoke decide which class is
     * required.
     */
    public final Object owner;

    public M3UQueryFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ItemDataProvider itemDataProvider = ((PlaylistViewModel) owner).repository;
                // Throws NullPointerException if the view model has no repository, before any
                // query is built.
                itemDataProvider.getClass();
                TreeMap treeMap = q.G;
                q acquire = x_2.a(1, "select * from m3UEntrys where isReplay = ? ORDER BY id ASC");
                acquire.o(1, 1);
                n_2 roomDatabase = (n_2) itemDataProvider.database;

                // Every branch names m3UEntrys as the table the source depends on, and each query
                // carries its own variant number: 1, 3, 4, 2, 9 and 6 for kinds 0 to 5.
                return new M3uEntryPagingSource(acquire, roomDatabase, new String[]{"m3UEntrys"}, 1);

            case 1:
                ItemDataProvider itemDataProvider2 = ((PlaylistViewModel) owner).repository;
                itemDataProvider2.getClass();
                TreeMap treeMap2 = q.G;
                q acquire2 = x_2.a(1, "select * from m3UEntrys where isWatchStarted = ? ORDER BY id ASC");
                acquire2.o(1, 1);
                n_2 roomDatabase2 = (n_2) itemDataProvider2.database;

                return new M3uEntryPagingSource(acquire2, roomDatabase2, new String[]{"m3UEntrys"}, 3);

            case 2:
                ItemDataProvider itemDataProvider3 = ((PlaylistViewModel) owner).repository;
                itemDataProvider3.getClass();
                TreeMap treeMap3 = q.G;
                q acquire3 = x_2.a(1, "select * from m3UEntrys where isMovies = ? ORDER BY id ASC");
                acquire3.o(1, 1);
                n_2 roomDatabase3 = (n_2) itemDataProvider3.database;

                return new M3uEntryPagingSource(acquire3, roomDatabase3, new String[]{"m3UEntrys"}, 4);

            case 3:
                ItemDataProvider itemDataProvider4 = ((PlaylistViewModel) owner).repository;
                itemDataProvider4.getClass();
                TreeMap treeMap4 = q.G;
                q acquire4 = x_2.a(1, "select * from m3UEntrys where isMarkedAsFavorite = ? ORDER BY id ASC");
                acquire4.o(1, 1);
                n_2 roomDatabase4 = (n_2) itemDataProvider4.database;

                return new M3uEntryPagingSource(acquire4, roomDatabase4, new String[]{"m3UEntrys"}, 2);

            case 4:
                ItemDataProvider itemDataProvider5 = ((PlaylistViewModel) owner).repository;
                itemDataProvider5.getClass();
                TreeMap treeMap5 = q.G;
                q acquire5 = x_2.a(1, "select * from m3UEntrys where isEpgAvailable = ? ORDER BY id ASC");
                acquire5.o(1, 1);
                n_2 roomDatabase5 = (n_2) itemDataProvider5.database;

                return new M3uEntryPagingSource(acquire5, roomDatabase5, new String[]{"m3UEntrys"}, 9);

            case 5:
                ItemDataProvider itemDataProvider6 = ((PlaylistViewModel) owner).repository;
                itemDataProvider6.getClass();
                TreeMap treeMap6 = q.G;
                q acquire6 = x_2.a(1, "select * from m3UEntrys where isSeries = ? ORDER BY id ASC");
                acquire6.o(1, 1);
                n_2 roomDatabase6 = (n_2) itemDataProvider6.database;

                return new M3uEntryPagingSource(acquire6, roomDatabase6, new String[]{"m3UEntrys"}, 6);

            case 6:
                // Builds no query here, so the filter and ordering are whatever allEntries()
                // applies.
                return ((PlaylistViewModel) owner).repository.allEntries();

            default:
                // Any other kind builds a new source over a copy of the owner source's query, since
                // Paging refuses a source that was already used. An owner of another type throws
                // ClassCastException.
                M3uEntryPagingSource source = (M3uEntryPagingSource) owner;
                // The copy keeps the original's database and variant, so it behaves like the
                // source it replaces, and only the query object is new.
                return new M3uEntryPagingSource(new q(RoomSQLiteQuery.copyFrom(source.getQuery())), source.getDatabase(), new String[]{"m3UEntrys"}, source.getVariant());
        }
    }
}
