/*
 * Exercises the accounts manager activity against a local StubServer. Each test opens the "Add
 * playlist" chooser, fills one kind of form, submits, and polls until the work done off the main
 * thread lands. setUp resets the static EventBus and database, starts the server, names it in the
 * "appfabflix.services" property and switches the app to TV mode; tearDown reverses the property,
 * the mode flags and the server. Results are read from activities started on the application
 * shadow, the users stored in the app settings, and the server's request log.
 */
package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.players.LiveTvTest;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Job B5: the accounts manager lists the stored sources and adds one through its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AccountsManagerTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        // A fresh EventBus: the default one outlives the looper reset between tests.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The device creates the providers of the library manifests at start; Picasso.get() needs its one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Port 0 lets the server take a free port; baseUrl carries that port into the property the
        // app reads.
        server = StubServer.start(0);
        System.setProperty("appfabflix.services", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        // Nulling the static database makes the next access open a new one instead of the previous
        // test's.
        AppRoomDatabase.instance = null;
        // TV mode is why a successful import is expected to start MainTvActivity; tearDown
        // restores the mobile defaults.
        App.isTv = true;
        App.isMobile = false;
    }

    @After
    public void tearDown() {
        com.raldelix.appfabflix.players.LiveTvTest.closeDialogs();
        System.clearProperty("appfabflix.services");
        App.isTv = false;
        App.isMobile = true;
        server.stop();
    }

    /**
     * Polls up to 300 times with 50 ms sleeps, about 15 seconds, idling the main looper each round
     * so callbacks posted by background work run; the final assertTrue fails the test if the
     * condition never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /** Opens the chooser with "Add playlist", picks one kind and returns its form. */
    private AlertDialog openForm(ActivityUsers users, int choice) {
        users.findViewById(R.id.addPlaylist).performClick();
        // After the first click the chooser is the latest dialog; clicking one of its buttons
        // opens the form, so the second lookup returns the form.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(AlertDialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * The password decides the outcome: "demo123" is accepted by the stub server in the first test
     * and "wrong" is refused in refusedAccountShowsFailureAndStays. The URL keeps a trailing slash
     * on purpose.
     */
    private AlertDialog xtreamForm(ActivityUsers users, String password) {
        AlertDialog form = openForm(users, R.id.btn_playlist);
        type(form, R.id.edt_playlistName, "Stand-in");
        type(form, R.id.edt_url, server.baseUrl() + "/");
        type(form, R.id.edt_username, "demo");
        type(form, R.id.edt_password, password);
        return form;
    }

    @Test
    public void addingAnXtreamAccountImportsItAndOpensTheShell() throws Exception {
        ActivityUsers users = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        assertEquals(0, users.playlistAdapter.getItemCount());
        xtreamForm(users, "demo123").findViewById(R.id.bt_submit).performClick();

        // The import runs off the main thread, so the started activity appears only after some
        // polling; peek leaves it in place for the get on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTvActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(users.isFinishing());
        List<User> stored = app.getSettings().getUsers();
        assertEquals(1, stored.size());
        assertEquals("Stand-in", stored.get(0).getTitle());
        // The stored auth response is raw JSON text, so the user name is checked as a substring.
        assertTrue(stored.get(0).getAuthResponse().contains("\"username\":\"demo\""));
        // requestLog is matched through its toString, so the action may appear in any logged
        // request.
        assertTrue(server.requestLog().toString().contains("action=get_live_streams"));
        // The stored source is what the manager lists next time.
        ActivityUsers again = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        assertEquals(1, again.playlistAdapter.getItemCount());

        // The host was typed with a trailing "/": the shell lists the series and plays a channel.
        MainTvActivity shell = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        shell.findViewById(R.id.menu_series).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MovieLookupFragment series = (MovieLookupFragment) shell.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ContentBrowseFragment rows = (ContentBrowseFragment) series.getChildFragmentManager().findFragmentById(2131427904);
        // Rows arrive asynchronously; a non-empty rowsAdapter shows the series request worked even
        // with the doubled slash in the host.
        waitFor(() -> rows.rowsAdapter != null && rows.rowsAdapter.size() > 0);
        shell.findViewById(R.id.menu_live_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TvBrowseFragment2 live = (TvBrowseFragment2) shell.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        LiveTvTest.row(live.getView().findViewById(R.id.left_list), "News").performClick();
        RecyclerView channels = live.getView().findViewById(R.id.items_recycler);
        LiveTvTest.row(channels, "Weather 24").performClick();
        // The play request path carries the user and password typed in the form, so it shows the
        // stored credentials reached the player.
        waitFor(() -> server.requestLog().contains("GET /live/demo/demo123/103.ts"));
    }

    @Test
    public void addingAnM3uLinkImportsItAndListsIt() throws Exception {
        ActivityUsers users = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        // btn_editPlaylist opens the link form, whose edt_username field takes the playlist URL
        // instead of a user name.
        AlertDialog form = openForm(users, R.id.btn_editPlaylist);
        type(form, R.id.edt_playlistName, "Home list");
        type(form, R.id.edt_username, server.baseUrl() + "/playlist.m3u");
        form.findViewById(R.id.bt_submit).performClick();
        // Waits for both the listed source and the loading dialog to close, so the settings read
        // below sees the stored title.
        waitFor(() -> users.playlistAdapter.getItemCount() == 1 && !users.loadingDialog.isShowing());
        assertEquals("Home list", app.getSettings().getUsers().get(0).getTitle());
        assertTrue(server.requestLog().toString().contains("GET /playlist.m3u"));
        waitFor(() -> server.requestLog().toString().contains("/api/addPlaylist"));
        // The parsed entries are saved one by one on the AsyncTask queue.
        waitFor(() -> new app.m3u.query.PlaylistRepository((Object) null).count > 0);
    }

    @Test
    public void addingAStalkerPortalOpensTheShell() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // set by the device's runtime
        ActivityUsers users = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        AlertDialog form = openForm(users, R.id.btn_apiPlaylist);
        type(form, R.id.edt_username, server.baseUrl() + "/c");
        // The portal form takes a URL and a MAC address; the handshake path is checked in the
        // request log below.
        type(form, R.id.edt_mac, "00:1A:79:00:00:01");
        form.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainTvActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requestLog().toString().contains("/c/portal.php?type=stb&action=handshake"));
    }

    @Test
    public void refusedAccountShowsFailureAndStays() throws Exception {
        ActivityUsers users = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        xtreamForm(users, "wrong").findViewById(R.id.bt_submit).performClick();
        // The refusal is only visible as this toast; the next lines show no screen was started and
        // nothing was stored.
        waitFor(() -> "Refresh failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // getUsers gives null, not an empty list, when no source has been stored.
        assertNull(app.getSettings().getUsers());
    }

    @Test
    public void formChecksItsFields() {
        ActivityUsers users = Robolectric.buildActivity(ActivityUsers.class).setup().get();
        AlertDialog form = xtreamForm(users, "");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Empty Password!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_password, "demo123");
        type(form, R.id.edt_url, "127.0.0.1/");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Invalid links!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestLog().size());
    }
}
