/*
 * Robolectric tests of adding an Xtream-codes source. Each test clicks the Xtream tile on
 * ActivityConnect, builds ActivityConnectAPI from the started intent, fills in the name, link,
 * username and password, and submits. On success LoaderScreenActivity is built from the next
 * intent; once it finishes, the imported entries and groups are checked by raw SQL, along with the
 * stored source in settings and the start of ActivityChannels. Other tests check refusals made in
 * the app, which send no request, and refusals from the server, which store no entries. Each test
 * gets a new EventBus default instance, a null database instance and a new server.
 */
package com.raldelix.appfabflix.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.ui.LoaderScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Job B1 (and B4's answers): adding an Xtream-codes source on ActivityConnectAPI. */
@RunWith(RobolectricTestRunner.class)
public class XtreamConnectTest {
    private StubServer server;
    private App app;

    /**
     * A fresh EventBus per test: the default one outlives Robolectric's looper reset between tests
     * and would keep a main-thread delivery pending from an earlier test.
     */
    public static void freshEventBus() throws Exception {
        // The private static field behind EventBus.getDefault() is nulled by reflection, so the
        // next getDefault() call creates a new bus.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshEventBus();
        AppRoomDatabase.instance = null;
        app = (App) RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Xtream tile of ActivityConnect, then the form filled in. */
    private ActivityConnectAPI openForm(String url, String user, String password) {
        // The form is built from the intent ActivityConnect actually started, so any extras that
        // screen adds are passed on.
        Robolectric.buildActivity(ActivityConnect.class).setup().get().findViewById(R.id.xtreamApiLinearBtn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityConnectAPI form = Robolectric.buildActivity(ActivityConnectAPI.class, next).setup().get();
        ((EditText) form.findViewById(R.id.mactextboxid)).setText("My panel");
        ((EditText) form.findViewById(R.id.linkid)).setText(url);
        ((EditText) form.findViewById(R.id.usernameid)).setText(user);
        ((EditText) form.findViewById(R.id.passwordid)).setText(password);
        return form;
    }

    /**
     * Each result row becomes its columns joined by single spaces, and a SQL NULL appears as the
     * text "null"; for example, a movie row reads "Groundhog Day Comedy 1 0 0 0 0".
     */
    private List<String> rows(String sql) throws Exception {
        List<String> out = new ArrayList<>();
        Thread t = new Thread(() -> {
            Cursor c = app.getDatabase().query(sql, null);
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // No leading space before the first column; one space before each later
                    // column.
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                out.add(row.toString());
            }
            c.close();
        });
        t.start();
        t.join();
        return out;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void submitImportsCatalogueStoresSourceAndMovesOn() throws Exception {
        ActivityConnectAPI form = openForm(server.baseUrl(), "demo", "demo123");
        form.findViewById(R.id.submitPlaylist).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoaderScreenActivity.class.getName(), next.getComponent().getClassName());
        LoaderScreenActivity loader = Robolectric.buildActivity(LoaderScreenActivity.class, next).setup().get();

        String entries = "SELECT m3UEntry_name, categoryName, isMovies, isSeries, isAdult, isReplay, isEpgAvailable"
                + " FROM m3UEntrys ORDER BY m3UEntry_name";
        // Both conditions are needed: all 9 entries are written and the loader has finished and
        // started its next screen.
        waitFor(() -> rows(entries).size() == 9 && loader.isFinishing());
        // Column order is name, category, isMovies, isSeries, isAdult, isReplay, isEpgAvailable;
        // so "News One" is a live channel with replay and EPG, while "Weather 24" has EPG without
        // replay.
        assertEquals(List.of(
                "Groundhog Day Comedy 1 0 0 0 0",
                "Harbour Lights Drama 0 1 0 0 0",
                "Late Night One adult 18+ 0 0 1 0 0",
                "Late Night Two adult 18+ 0 0 1 0 0",
                "News One News 0 0 0 1 1",
                "Speed Action 1 0 0 0 0",
                "The Matrix Action 1 0 0 0 0",
                "Weather 24 News 0 0 0 0 1",
                "World Report News 0 0 0 1 1"), rows(entries));
        assertTrue(rows("SELECT m3UEntry FROM m3UEntrys WHERE m3UEntry_name = 'News One'").get(0)
                .contains(server.baseUrl() + "/live/demo/demo123/101.ts"));
        // Columns are group title, isMovies, isSeries and channel count, where IFNULL turns a
        // missing nbmOfChannel into 0. "Favorite 0 0 0" is an empty group, and "News 0 0 3"
        // matches the three News entries above.
        assertEquals(List.of("Action 1 0 2", "Comedy 1 0 1", "Drama 0 1 1", "Favorite 0 0 0", "News 0 0 3", "adult 18+ 0 0 2"),
                rows("SELECT json_extract(playlistItem, '$.title') AS t, isMovies, isSeries,"
                        + " IFNULL(json_extract(playlistItem, '$.nbmOfChannel'), 0) FROM playlist_items ORDER BY t"));

        // The first stored source must carry the URL, title and credentials exactly as typed into
        // the form.
        User source = app.getSettings().getUsers().get(0);
        assertEquals(server.baseUrl() + " My panel demo demo123",
                source.getUrl() + " " + source.getTitle() + " " + source.getUsername() + " " + source.getPassword());
        assertTrue(source.getAuthResponse(), source.getAuthResponse().contains("\"status\":\"Active\""));
        assertEquals(ActivityChannels.class.getName(),
                shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldOrLinkWithoutHttpIsRefused() {
        // Checked with the username left empty: the empty-field check comes before the link check.
        ActivityConnectAPI form = openForm(server.baseUrl(), "", "demo123");
        form.findViewById(R.id.submitPlaylist).performClick();
        assertEquals("Empty Username!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.usernameid)).setText("demo");
        ((EditText) form.findViewById(R.id.linkid)).setText("127.0.0.1:" + server.baseUrl().replaceAll(".*:", ""));
        form.findViewById(R.id.submitPlaylist).performClick();
        assertEquals("Invalid link!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Neither refusal sent a request or started a screen.
        assertTrue(server.requestLog().isEmpty());
    }

    @Test
    public void wrongPasswordGivesFailureToastAndStoresNothing() throws Exception {
        ActivityConnectAPI form = openForm(server.baseUrl(), "demo", "wrong");
        form.findViewById(R.id.submitPlaylist).performClick();
        // The server refuses these credentials, and the app shows the default_playlist_set string
        // resource.
        waitFor(() -> app.getString(R.string.default_playlist_set).equals(ShadowToast.getTextOfLatestToast()));
        // No source is stored, and only the Favorite group exists, with no entries.
        assertNull(app.getSettings().getUsers());
        assertEquals(List.of(), rows("SELECT m3UEntry_name FROM m3UEntrys"));
        assertEquals(List.of("Favorite"), rows("SELECT json_extract(playlistItem, '$.title') FROM playlist_items"));
    }

    @Test
    public void refusedCatalogueGivesFailureToastAndLoaderMovesOn() throws Exception {
        // For this account the loader still runs: it reports the failure, imports nothing and
        // still moves on to ActivityChannels.
        ActivityConnectAPI form = openForm(server.baseUrl(), "expired", "expired123");
        form.findViewById(R.id.submitPlaylist).performClick();
        LoaderScreenActivity loader = Robolectric.buildActivity(LoaderScreenActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(loader::isFinishing);
        assertEquals(app.getString(R.string.default_playlist_set), ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityChannels.class.getName(),
                shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(), rows("SELECT m3UEntry_name FROM m3UEntrys"));
    }
}
