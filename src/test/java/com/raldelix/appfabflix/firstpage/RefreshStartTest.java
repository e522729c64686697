/*
 * Robolectric test of SplashScreenActivity started with "isRefreshRequest" set to true. It stores
 * two sources on one local server: an Xtream panel with credentials and an M3U playlist URL with
 * none. It also saves one stale entry and one stale group, and waits until both exist. After the
 * refresh it expects 22 entries and neither stale row. Database reads run on a short-lived thread
 * and hand back the first column as a string, while waitFor idles the main looper for up to 300
 * rounds of 50 ms.
 */
package com.raldelix.appfabflix.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Job A2: the splash screen started with isRefreshRequest=true re-syncs every stored source. */
@RunWith(RobolectricTestRunner.class)
public class RefreshStartTest {
    private App app;

    /**
     * Returns the first column of the first row as text, so COUNT(*) results are compared as
     * strings such as "22".
     */
    private String count(String sql) throws Exception {
        List<String> out = new ArrayList<>();
        Thread t = new Thread(() -> {
            // The query runs on its own thread and is joined, keeping database access off
            // Robolectric's main thread.
            Cursor c = app.getDatabase().query(sql, null);
            c.moveToFirst();
            out.add(c.getString(0));
            c.close();
        });
        t.start();
        t.join();
        return out.get(0);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static User source(String url, String user, String password) {
        User source = new User();
        source.setUrl(url);
        source.setUsername(user);
        source.setPassword(password);
        return source;
    }

    @Test
    public void refreshClearsAndReimportsXtreamAndM3uSources() throws Exception {
        // Cleared so the refresh runs on a new database, not one kept statically from an earlier
        // test.
        AppRoomDatabase.instance = null;
        app = (App) RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        List<User> sources = new ArrayList<>();
        sources.add(source(server.baseUrl(), "demo", "demo123"));
        sources.add(source(server.baseUrl() + "/playlist.m3u", null, null));
        app.getSettings().setUsers(sources);
        MyM3UEntry stale = new MyM3UEntry();
        stale.setM3UEntry_name("Stale");
        stale.setM3UEntry(new M3UEntry());
        new PlaylistRepository(0).saveEntry(stale);
        MyPlaylistItem staleGroup = new MyPlaylistItem();
        staleGroup.setPlaylistItem(new PlaylistItem("Stale", "", (String) null));
        new PlaylistManager(0).add(staleGroup);
        // Both stale rows must exist before the refresh, so that counts of zero afterwards show
        // they were removed.
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys").equals("1")
                && count("SELECT COUNT(*) FROM playlist_items").equals("1"));

        // The extra selects the refresh path, which re-syncs every stored source.
        Intent refresh = new Intent(app, SplashScreenActivity.class).putExtra("isRefreshRequest", true);
        Robolectric.buildActivity(SplashScreenActivity.class, refresh).setup();
        // 9 entries of the panel (Xtream, through DispatchTask 0) and 13 of its M3U playlist (UserSyncTask)
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys").equals("22"));
        // After the count first reaches 22, the test waits, idles and counts again, so a late or
        // repeated import would show up as more than 22.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22", count("SELECT COUNT(*) FROM m3UEntrys"));
        // The match runs against the JSON text stored in the m3UEntry column.
        assertEquals("13", count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry LIKE '%\"tvgName\"%'"));
        assertEquals("0", count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Stale'"));
        assertEquals("0", count("SELECT COUNT(*) FROM playlist_items WHERE playlistItem LIKE '%Stale%'"));
        server.stop();
    }
}
