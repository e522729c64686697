package app.playlist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import com.raldelix.appfabflix.App;
import org.robolectric.Robolectric;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Test support: a stand-in server whose demo account is imported into Room by the app's own importer. */
public final class XtreamSeed {
    private XtreamSeed() {
    }

    public static StubServer start() throws Exception {
        // The default EventBus outlives a test; an event left undelivered would hold up later ones.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppRoomDatabase.instance = null;
        // The device creates the providers of the library manifests at start; Picasso.get() needs its one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        StubServer server = StubServer.start(0);
        System.setProperty("appfabflix.services", server.baseUrl());
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys WHERE isSeries = 1") > 0
                && count("SELECT COUNT(*) FROM m3UEntrys WHERE isMovies = 1") > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }

    /** Runs a one-number query off the main thread (Room refuses it there). */
    public static int count(String sql, Object... args) throws Exception {
        int[] n = new int[1];
        Thread t = new Thread(() -> {
            Cursor c = App.getInstance().getDatabase().query(sql, args);
            n[0] = c.moveToFirst() ? c.getInt(0) : -1;
            c.close();
        });
        t.start();
        t.join();
        return n[0];
    }

    public static String text(String sql, Object... args) throws Exception {
        String[] s = new String[1];
        Thread t = new Thread(() -> {
            Cursor c = App.getInstance().getDatabase().query(sql, args);
            s[0] = c.moveToFirst() ? c.getString(0) : null;
            c.close();
        });
        t.start();
        t.join();
        return s[0];
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(15, condition);
    }

    public static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < seconds * 20 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
