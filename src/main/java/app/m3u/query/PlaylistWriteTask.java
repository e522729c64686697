/*
 * Performs one playlist write off the main thread, chosen by kind: kind 0 runs the DAO's
 * deleteAllStatement, and any other kind inserts one entry and updates the shared save counters in
 * AppState. dao must be assigned before execution, because the constructor leaves it null.
 */
package app.m3u.query;

import android.os.AsyncTask;

import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import org.greenrobot.eventbus.EventBus;

import state.AppState;

import E1.k_2;

import app.invalidation.n_2;

public final class PlaylistWriteTask extends AsyncTask {
    public ItemDataProvider dao;
    public final int kind;

    public PlaylistWriteTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object doInBackground(Object[] os) {
        int i = this.kind;
        // The cast runs before the switch, so even kind 0, which ignores the entry, needs a
        // MyM3UEntry[] as its argument array or it throws ClassCastException.
        MyM3UEntry[] MyM3UEntryRoomArr = (MyM3UEntry[]) os;
        switch (i) {
            case 0:
                ItemDataProvider itemDataProvider = this.dao;
                n_2 roomDatabase = (n_2) itemDataProvider.database;
                roomDatabase.b();
                PlaylistDeleteQuery playlistDeleteQuery = (PlaylistDeleteQuery) itemDataProvider.deleteAllStatement;
                k_2 a10 = playlistDeleteQuery.a();
                try {
                    roomDatabase.c();
                    try {
                        a10.c();
                        roomDatabase.o();
                        return null;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    playlistDeleteQuery.d(a10);
                }
            default:
                MyM3UEntry MyM3UEntryRoom = MyM3UEntryRoomArr[0];
                ItemDataProvider itemDataProvider2 = this.dao;
                n_2 roomDatabase2 = (n_2) itemDataProvider2.database;
                roomDatabase2.b();
                roomDatabase2.c();
                try {
                    EntryDao entryDao = (EntryDao) itemDataProvider2.insertAdapter;
                    k_2 a11 = entryDao.a();
                    try {
                        entryDao.e(a11, MyM3UEntryRoom);
                        a11.b();
                    } finally {
                        // d(a11) runs whether the insert succeeds or throws, before the outer
                        // finally calls k().
                        entryDao.d(a11);
                    }
                    roomDatabase2.o();
                } finally {
                    roomDatabase2.k();
                }
                // Signals when all expected entries are saved, and reports progress every 50 entries.
                long j10 = AppState.savedEntryCount + 1;
                AppState.savedEntryCount = j10;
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
