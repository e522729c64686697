/*
 * Submits M3U playlists and Stalker portals through their connect screens and checks the
 * validation toasts, the next screen and the stored rows. setUp resets the Room singleton, starts
 * a StubServer and sets the appfabflix.services and http.agent properties before any screen is
 * built. submitM3u and submitPortal fill the form fields and click submit. Tests then poll with
 * waitFor while counting rows through count, which queries on a worker thread. This waitFor
 * returns without failing when time runs out, so each test follows it with its own assertions.
 */
package com.raldelix.appfabflix.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.ui.LoaderScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Jobs B2 (add an M3U playlist) and B3 (add a Stalker portal) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddSourceTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() {
        AppRoomDatabase.instance = null;
        server = StubServer.start(0);
        // Points the app's service calls at the StubServer.
        System.setProperty("appfabflix.services", server.baseUrl());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // set by the device's runtime
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A one-number query, off the main thread (Room refuses it there). */
    private static int count(String sql) throws Exception {
        // Stays -1 when the query returns no row.
        int[] n = {-1};
        Thread t = new Thread(() -> {
            try (Cursor c = App.getInstance().getDatabase().query(sql, null)) {
                n[0] = c.moveToFirst() ? c.getInt(0) : -1;
            }
        });
        t.start();
        t.join();
        return n[0];
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 rounds, each with 50 ms of looper time and 50 ms of real sleep, so about 15
        // seconds of real time at most.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Turns any exception into -1 so the call fits a BooleanSupplier, which cannot throw checked
     * exceptions. A query that fails before the import has finished just keeps the poll going.
     */
    private static int countSafe(String sql) {
        try {
            return count(sql);
        } catch (Exception e) {
            return -1;
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Intent nextScreen() {
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityConnectM3U submitM3u(String name, String link) {
        ActivityConnectM3U screen = Robolectric.buildActivity(ActivityConnectM3U.class).setup().get();
        // mactextboxid holds the source name on both connect screens.
        type(screen, R.id.mactextboxid, name);
        type(screen, R.id.linkid, link);
        screen.findViewById(R.id.submitPlaylist).performClick();
        return screen;
    }

    private ActivityConnectMacStalker submitPortal(String url, String mac) {
        ActivityConnectMacStalker screen = Robolectric.buildActivity(ActivityConnectMacStalker.class).setup().get();
        type(screen, R.id.mactextboxid, "Portal");
        type(screen, R.id.linkid, url);
        type(screen, R.id.stalkmactextid, mac);
        screen.findViewById(R.id.submitPlaylist).performClick();
        return screen;
    }

    @Test
    public void m3uPlaylistIsImportedStoredAndReported() throws Exception {
        String link = server.baseUrl() + "/playlist.m3u";
        submitM3u("Home", link);
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so next[0] keeps the first one seen. The
        // wait also needs all 13 entries and at least 6 category rows.
        waitFor(() -> (next[0] != null || (next[0] = nextScreen()) != null)
                && countSafe("SELECT COUNT(*) FROM m3UEntrys") == 13 && countSafe("SELECT COUNT(*) FROM playlist_items") >= 6);
        assertEquals(LandingPageActivityNew.class.getName(), next[0].getComponent().getClassName());
        // 5 channels, 3 movies (mp4), 5 episodes (mkv), each under its group-title with its EXTINF attributes.
        assertEquals(5, count("SELECT COUNT(*) FROM m3UEntrys WHERE isMovies = 0 AND isSeries = 0"));
        assertEquals(3, count("SELECT COUNT(*) FROM m3UEntrys WHERE isMovies = 1 AND groupTitle IN ('Action', 'Comedy')"));
        assertEquals(5, count("SELECT COUNT(*) FROM m3UEntrys WHERE isSeries = 1 AND groupTitle = 'Drama'"));
        assertEquals(1, count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry LIKE '%newsone.example%' AND m3UEntry LIKE '%live-101.png%'"));
        // One category per group (plus the Favorite row the screen creates).
        assertEquals(5, count("SELECT COUNT(DISTINCT playlist_items_name) FROM playlist_items WHERE playlist_items_name != 'Favorite'"));
        List<User> users = app.getSettings().getUsers();
        // The newest stored user, the last in the list, must hold the submitted link.
        assertEquals(link, users.get(users.size() - 1).getUrl());
        // The addPlaylist call may come after the screen change, so it is polled for before the
        // assert.
        waitFor(() -> server.requestLog().stream().anyMatch(r -> r.contains("/api/addPlaylist")));
        assertTrue(server.requestLog().toString(), server.requestLog().stream().anyMatch(r -> r.contains("/api/addPlaylist")));
    }

    @Test
    public void m3uLinkChecksAndFailingLink() throws Exception {
        // Checks in order: an empty link, a non-HTTP link, then a link the server fails. No screen
        // may start and no entry may be stored.
        submitM3u("Home", "");
        assertEquals("Empty link!", ShadowToast.getTextOfLatestToast());
        submitM3u("Home", "ftp://example.org/list.txt");
        assertEquals("Invalid link!", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        submitM3u("Home", server.baseUrl() + "/missing.m3u");
        String failure = app.getString(R.string.default_playlist_set);
        waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        assertEquals(0, count("SELECT COUNT(*) FROM m3UEntrys"));
    }

    @Test
    public void stalkerPortalCategoriesAndChannelsAreStored() throws Exception {
        submitPortal(server.baseUrl() + "/c", "00:1A:79:00:00:01");
        // The next screen is started before the import ends, which is why the row counts are
        // polled afterwards.
        assertEquals(LoaderScreenActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Live: 3 News + 2 adult channels; VOD: 3 movies; series: 1.
        waitFor(() -> countSafe("SELECT COUNT(*) FROM m3UEntrys") == 9 && countSafe("SELECT COUNT(*) FROM playlist_items") >= 6);
        assertEquals(3, count("SELECT COUNT(*) FROM m3UEntrys WHERE groupTitle = 'News' AND isAdult = 0 AND isMovies = 0"));
        assertEquals(2, count("SELECT COUNT(*) FROM m3UEntrys WHERE groupTitle = 'adult 18+' AND isAdult = 1"));
        assertEquals(3, count("SELECT COUNT(*) FROM m3UEntrys WHERE isMovies = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM m3UEntrys WHERE isSeries = 1 AND groupTitle = 'Drama'"));
        assertEquals(1, count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry LIKE '%/live/demo/demo123/101.ts%'"));
        assertEquals(5, count("SELECT COUNT(*) FROM playlist_items WHERE playlistItem NOT LIKE '%Favorite%'"));
    }

    @Test
    public void stalkerChecksLinkAndMac() {
        submitPortal("a.b", "00:1A:79:00:00:01");
        assertEquals("Link invalid!", ShadowToast.getTextOfLatestToast());
        // A MAC without colons is refused like the bad link. The empty request log shows neither
        // attempt reached the server.
        submitPortal(server.baseUrl() + "/c", "001A79000001");
        assertEquals("MAC adresse invalid!", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        assertTrue(server.requestLog().isEmpty());
    }
}
