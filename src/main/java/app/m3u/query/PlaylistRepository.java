/*
 * Wraps the channel DAO for one-off playlist reads and writes, and each constructor does its work
 * at creation. Five constructors build their own AppRoomDatabase named client_database, run one
 * COUNT(*) query over m3UEntrys into count, and then call d() on that database. One constructor
 * writes an updated entry instead, two take the app's shared database and register loaders for the
 * m3UEntrys table, and the no-argument one only fetches the DAO for saveEntry. Several arguments,
 * including every int and boolean, are never read and only serve to select the overload.
 */
package app.m3u.query;

import Q1.x_2;

import android.database.Cursor;
import android.os.AsyncTask;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import app.invalidation.m_2;
import app.invalidation.n_2;
import app.invalidation.q;

import Z1.e_2;

import H2.a_2;

import app.text.TextFieldChecks;

import java.util.TreeMap;

public final class PlaylistRepository {
    static {
        PlaylistRepository.class.getSimpleName().concat("samplestudio");
    }

    /**
     * Holds the result of the constructor's COUNT(*) query; it stays 0 when the cursor has no row
     * or when the constructor runs no count.
     */
    public long count;
    /**
     * Set by every constructor except the two-int one, which leaves it null.
     */
    public ItemDataProvider dao;

    public PlaylistRepository() {
        this.count = 0;
        this.dao = App.getInstance().getDatabase().getChannelDao();
    }

    public final void saveEntry(MyM3UEntry mm3uEntry) {
        // Kind 1 selects the insert branch of PlaylistWriteTask. The serial executor runs these
        // saves one after another in submission order, so their savedEntryCount increments do not
        // overlap with other tasks on that executor.
        PlaylistWriteTask playlistWriteTask = new PlaylistWriteTask(1);
        playlistWriteTask.dao = this.dao;
        playlistWriteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new MyM3UEntry[]{mm3uEntry});
    }

    public PlaylistRepository(int i) {
        this.count = 0;
        ItemDataProvider channelDao = App.getInstance().getDatabase().getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        q acquire = x_2.a(0, "select * from m3UEntrys");
        n_2 roomDatabase = (n_2) channelDao.database;
        // Both loaders go to roomDatabase.e under the m3UEntrys table: variant 12 for all rows and
        // variant 0 for the distinct group titles.
        roomDatabase.e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(channelDao, acquire, 12));
        q acquire2 = x_2.a(0, "select distinct groupTitle from m3UEntrys ");
        roomDatabase.e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(channelDao, acquire2, 0));
    }

    public PlaylistRepository(App app) {
        this.count = 0;
        m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
        // Set before b(), so the flag applies to the database that b() builds.
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        q acquire = x_2.a(1, "SELECT COUNT(*) FROM m3UEntrys where  isReplay = ?");
        acquire.o(1, 1);
        n_2 roomDatabase = (n_2) channelDao.database;
        roomDatabase.b();
        // The cursor holds a single COUNT(*) column, which is read as a long at index 0.
        Cursor w = e_2.w(roomDatabase, acquire);
        try {
            long j10 = 0;
            // An empty cursor leaves the count at 0 instead of reading a row that does not exist.
            if (w.moveToFirst()) {
                j10 = w.getLong(0);
            }
            this.count = j10;
            w.close();
            acquire.t();
            appRoomDatabase.d();
        } catch (Throwable th) {
            // The catch releases the same cursor and query before rethrowing, so a failed read
            // still frees them.
            w.close();
            acquire.t();
            throw th;
        }
    }

    public PlaylistRepository(App app, int i) {
        this.count = 0;
        m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        // Same flow as the App constructor, but it counts isSeries rows instead of isReplay rows.
        q acquire = x_2.a(1, "SELECT COUNT(*) FROM m3UEntrys where isSeries = ?");
        acquire.o(1, 1);
        n_2 roomDatabase = (n_2) channelDao.database;
        roomDatabase.b();
        Cursor w = e_2.w(roomDatabase, acquire);
        try {
            long j10 = 0;
            if (w.moveToFirst()) {
                j10 = w.getLong(0);
            }
            this.count = j10;
            w.close();
            acquire.t();
            appRoomDatabase.d();
        } catch (Throwable th) {
            w.close();
            acquire.t();
            throw th;
        }
    }

    public PlaylistRepository(App app, MyM3UEntry mm3uEntry) {
        this.count = 0;
        m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        // Writes the entry on the calling thread during construction; count stays 0.
        channelDao.updateEntry(mm3uEntry);
        appRoomDatabase.d();
    }

    public PlaylistRepository(App app, String str) {
        this.count = 0;
        m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        // A non-null group counts EPG rows within that group, while null counts EPG rows across
        // all groups.
        if (str != null) {
            TreeMap treeMap = q.G;
            q acquire = x_2.a(2, "SELECT COUNT(*) FROM m3UEntrys where groupTitle = ? and isEpgAvailable = ?");
            acquire.e(1, str);
            acquire.o(2, 1);
            n_2 roomDatabase = (n_2) channelDao.database;
            roomDatabase.b();
            Cursor w = e_2.w(roomDatabase, acquire);
            try {
                long j10 = 0;
                if (w.moveToFirst()) {
                    j10 = w.getLong(0);
                }
                this.count = j10;
                w.close();
                acquire.t();
            } catch (Throwable th) {
                w.close();
                acquire.t();
                throw th;
            }
        } else {
            TreeMap treeMap2 = q.G;
            q acquire2 = x_2.a(1, "SELECT COUNT(*) FROM m3UEntrys where isEpgAvailable = ?");
            acquire2.o(1, 1);
            n_2 roomDatabase2 = (n_2) channelDao.database;
            roomDatabase2.b();
            Cursor w2 = e_2.w(roomDatabase2, acquire2);
            try {
                long j11 = 0;
                if (w2.moveToFirst()) {
                    j11 = w2.getLong(0);
                }
                this.count = j11;
                w2.close();
                acquire2.t();
            } catch (Throwable th2) {
                w2.close();
                acquire2.t();
                throw th2;
            }
        }
        // Runs once, after whichever count branch completed.
        appRoomDatabase.d();
    }

    /**
     * The argument is never read; Java picks this overload only when the argument's static type is
     * not App, TextFieldChecks or int.
     */
    public PlaylistRepository(Object ignored) {
        this.count = 0;
        App app = App.getInstance();
        m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        // Counts every row, so the query has no placeholders to fill.
        q acquire = x_2.a(0, "SELECT COUNT(*) FROM m3UEntrys ");
        n_2 roomDatabase = (n_2) channelDao.database;
        roomDatabase.b();
        Cursor w = e_2.w(roomDatabase, acquire);
        try {
            long j10 = 0;
            if (w.moveToFirst()) {
                j10 = w.getLong(0);
            }
            this.count = j10;
            w.close();
            acquire.t();
            appRoomDatabase.d();
        } catch (Throwable th) {
            w.close();
            acquire.t();
            throw th;
        }
    }

    public PlaylistRepository(TextFieldChecks textFieldChecks) {
        this.count = 0;
        m_2 builder = a_2.d(App.getInstance(), AppRoomDatabase.class, "client_database");
        builder.j = true;
        AppRoomDatabase appRoomDatabase = (AppRoomDatabase) builder.b();
        ItemDataProvider channelDao = appRoomDatabase.getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        // Counts rows flagged isMovies, the same column that the movie sources of
        // GroupQueryFactory and M3UQueryFactory filter on.
        q acquire = x_2.a(1, "SELECT COUNT(*) FROM m3UEntrys where isMovies = ?");
        acquire.o(1, 1);
        n_2 roomDatabase = (n_2) channelDao.database;
        roomDatabase.b();
        Cursor w = e_2.w(roomDatabase, acquire);
        try {
            long j10 = 0;
            if (w.moveToFirst()) {
                j10 = w.getLong(0);
            }
            this.count = j10;
            w.close();
            acquire.t();
            appRoomDatabase.d();
        } catch (Throwable th) {
            w.close();
            acquire.t();
            throw th;
        }
    }

    public PlaylistRepository(TextFieldChecks textFieldChecks, boolean z10) {
        this.count = 0;
        ItemDataProvider channelDao = App.getInstance().getDatabase().getChannelDao();
        this.dao = channelDao;
        channelDao.getClass();
        TreeMap treeMap = q.G;
        q acquire = x_2.a(0, "select * from m3UEntrys");
        n_2 roomDatabase = (n_2) channelDao.database;
        // Registers the same all-rows loader (variant 12) as the int constructor, but the second
        // loader uses variant 1 over entry names instead of group titles.
        roomDatabase.e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(channelDao, acquire, 12));
        q acquire2 = x_2.a(0, "SELECT m3UEntry_name FROM m3UEntrys ");
        roomDatabase.e.b(new String[]{"m3UEntrys"}, new M3UEntryLoader(channelDao, acquire2, 1));
    }

    /**
     * Does no work, so count stays 0 and dao stays null.
     */
    public PlaylistRepository(int i, int i2) {
    }
}
