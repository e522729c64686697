/*
 * Builds a paging source over the entries of one playlist group each time invoke runs. The kind
 * fixed at construction selects rows flagged isMovies, rows flagged isSeries, or rows of any type,
 * and groupTitle narrows each query to that group. Every call reads the owner's repository, builds
 * a new query over m3UEntrys ordered by id, and wraps it with the repository's database in a new
 * M3uEntryPagingSource, so no source is reused between calls.
 */
package app.m3u.query;

import Q1.x_2;

import java.util.TreeMap;

import B5.a_2;

import app.invalidation.n_2;
import app.invalidation.q;

public final class GroupQueryFactory implements a_2 {
    public final int kind;
    public final PlaylistViewModel owner;
    public final String groupTitle;

    public GroupQueryFactory(PlaylistViewModel owner, String groupTitle, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.groupTitle = groupTitle;
    }

    @Override
    public final Object invoke() {
        String str = this.groupTitle;
        PlaylistViewModel playlistViewModel = this.owner;
        switch (this.kind) {
            case 0:
                ItemDataProvider itemDataProvider = playlistViewModel.repository;
                // getClass() throws NullPointerException here if the owner has no repository,
                // before any query is built.
                itemDataProvider.getClass();
                TreeMap treeMap = q.G;
                q acquire = x_2.a(2, "select * from m3UEntrys where isMovies = ? and groupTitle = ? ORDER BY id ASC");
                acquire.o(1, 1);
                // A null title takes its own branch, so e(2, ...) is never handed a null string.
                if (str == null) {
                    acquire.z(2);
                } else {
                    acquire.e(2, str);
                }
                n_2 roomDatabase = (n_2) itemDataProvider.database;

                // Variant 5 here, and 7 in the series branch, differ from the 4 and 6 that
                // M3UQueryFactory gives its unfiltered movie and series sources.
                return new M3uEntryPagingSource(acquire, roomDatabase, new String[]{"m3UEntrys"}, 5);

            case 1:
                ItemDataProvider itemDataProvider2 = playlistViewModel.repository;
                itemDataProvider2.getClass();
                TreeMap treeMap2 = q.G;
                q acquire2 = x_2.a(2, "select * from m3UEntrys where isSeries = ? and groupTitle = ? ORDER BY id ASC");
                acquire2.o(1, 1);
                if (str == null) {
                    acquire2.z(2);
                } else {
                    acquire2.e(2, str);
                }
                n_2 roomDatabase2 = (n_2) itemDataProvider2.database;

                return new M3uEntryPagingSource(acquire2, roomDatabase2, new String[]{"m3UEntrys"}, 7);

            default:
                ItemDataProvider itemDataProvider3 = playlistViewModel.repository;
                // Unlike kinds 0 and 1, a null title here drops the group filter and returns every
                // entry from allEntries().
                if (str != null) {
                    itemDataProvider3.getClass();
                    TreeMap treeMap3 = q.G;
                    q acquire3 = x_2.a(1, "select * from m3UEntrys where groupTitle = ?  ORDER BY id ASC");
                    acquire3.e(1, str);
                    n_2 roomDatabase3 = (n_2) itemDataProvider3.database;

                    return new M3uEntryPagingSource(acquire3, roomDatabase3, new String[]{"m3UEntrys"}, 0);
                }
                return itemDataProvider3.allEntries();
        }
    }
}
