/*
 * Robolectric tests of the landing activity: each one stores an account built from the local
 * server's player_api answer, starts the activity, and checks its info, date and time text or the
 * activity each tile click starts. Tiles that need imported entries open ActivityConnect until
 * entries are written through PlaylistWriteTask on a worker thread; after that they open their own
 * screens, and live, VOD and series carry a "typ" extra. The update test puts a
 * FakeAppUpdateManager into b_2.manager before the activity is built, and expects a notification
 * only after a pause and resume. setUp and tearDown start a new server for each test and reset the
 * static database instance and b_2.manager, so no test sees another's state.
 */
package com.raldelix.appfabflix.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.b_2;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ActivityMultiView;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.tv.ui.VodSeriesTvActivity;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.MainActivity;
import com.raldelix.appfabflix.ui.ReplayActivitiesTv;
import com.raldelix.appfabflix.ui.SettingsPageActivity;

import app.m3u.query.PlaylistWriteTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Jobs C1 and C2 on the landing screen: the stored account, the eight tiles, the update notice. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {
    /**
     * Started on port 0, so each test gets a free port; every URL in the test is built from its
     * baseUrl.
     */
    private StubServer server;
    private App app;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        // Cleared so the app does not reuse a database instance held statically from an earlier
        // test.
        AppRoomDatabase.instance = null;
        // Reset before and after each test, so a fake injected by the update test cannot reach the
        // other tests.
        b_2.manager = null;
    }

    @After
    public void tearDown() {
        server.stop();
        b_2.manager = null;
    }

    /** Stores the source with the panel's own account answer, as the connect screens do. */
    private void storeAccount(String user, String password) throws Exception {
        // The account text is fetched from the same server the entries point at, then stored as
        // the source's auth response; the landing activity's info line is built from that stored
        // text.
        String info;
        try (InputStream in = new URL(server.baseUrl() + "/player_api.php?username=" + user + "&password=" + password).openStream()) {
            info = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        User source = new User();
        source.setUrl(server.baseUrl());
        source.setTitle("Stand-in");
        source.setUsername(user);
        source.setPassword(password);
        source.setAuthResponse(info);
        List<User> users = new ArrayList<>();
        users.add(source);
        // The settings end up with exactly one source, this one.
        app.getSettings().setUsers(users);
    }

    /**
     * Non-movies get the plain two-argument M3UEntry; movies also wrap a Movie. The replay and EPG
     * flags are set only when the row is neither movie nor series, so "News One" becomes a live
     * channel with replay and EPG, "Speed" a movie and "Dark Skies" a series, all in group "News".
     */
    private static MyM3UEntry entry(String name, String url, boolean movie, boolean series) {
        MyM3UEntry row = new MyM3UEntry();
        row.setM3UEntry(movie ? new M3UEntry(name, url, new Movie(name, url), false) : new M3UEntry(name, url));
        row.setM3UEntry_name(name);
        row.setGroupTitle("News");
        row.setMovies(movie);
        row.setSeries(series);
        row.setReplay(!movie && !series);
        row.setEpgAvailable(!movie && !series);
        return row;
    }

    private void saveEntries(MyM3UEntry... rows) throws Exception {
        // The writes run on a separate thread, because the test thread is Robolectric's main
        // thread; join() makes the rows present before the next tile click reads them.
        Thread worker = new Thread(() -> {
            for (MyM3UEntry row : rows) {
                PlaylistWriteTask task = new PlaylistWriteTask(1);
                task.dao = app.getDatabase().getChannelDao();
                // doInBackground is called directly, so each one-row write finishes on the worker
                // thread before the next row starts.
                task.doInBackground(new MyM3UEntry[]{row});
            }
        });
        worker.start();
        worker.join();
    }

    /**
     * getNextStartedActivity removes the oldest recorded intent from the shadow's queue and
     * returns null when none was started, so one click must be matched with one read.
     */
    private Intent click(LandingPageActivityNew landing, int id) {
        landing.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(LandingPageActivityNew landing, int id, Class<?> screen) {
        // Only the target class is compared; extras are checked separately where they matter.
        assertEquals(screen.getName(), click(landing, id).getComponent().getClassName());
    }

    @Test
    public void landingShowsAccountAndEachTileOpensItsScreen() throws Exception {
        storeAccount("trial", "trial123");
        // setup() takes the activity through create, start, resume and visible, so the views are
        // filled before they are read.
        LandingPageActivityNew landing = Robolectric.buildActivity(LandingPageActivityNew.class).setup().get();
        String info = ((TextView) landing.findViewById(R.id.InfoTextView)).getText().toString();
        assertEquals("Username: trial,Status: Active,Expiry date : 31/12/2030", info);
        // Only the shape is checked: three two-digit groups joined by slashes, since the value
        // depends on the day the test runs.
        assertTrue(((TextView) landing.findViewById(R.id.dateTextView)).getText().toString().matches("\\d\\d/\\d\\d/\\d\\d"));
        // The clock text is set by a task posted to the main looper, so the looper is idled before
        // timeText is read; it should then read like "Current Time: 09:05 PM".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.timeText.getText().toString().matches("Current Time: \\d\\d:\\d\\d [AP]M"));

        // Nothing imported yet: every tile that needs entries opens the connect screen.
        int[] needData = {R.id.epgButtonLayout, R.id.logoutButtonLayout, R.id.loginButtonLayout,
                R.id.livelButtonLayout, R.id.maingMovieButtonLayout, R.id.maingSettingsLayout};
        // Every tile is clicked in turn, and each click consumes its own intent, so the queue
        // stays in step with the loop.
        for (int id : needData) {
            assertOpens(landing, id, ActivityConnect.class);
        }
        // The search and hidden-login tiles do not depend on entries and open their screens even
        // when the database is empty.
        assertOpens(landing, R.id.searchBtn, ActivityUsers.class);
        assertOpens(landing, R.id.hiddenlogin, SettingsPageActivity.class);

        String base = server.baseUrl();
        // One row of each kind is enough: with it, the EPG, replay and multi-view tiles stop
        // falling back to ActivityConnect.
        saveEntries(entry("News One", base + "/live/trial/trial123/101.ts", false, false),
                entry("Speed", base + "/movie/trial/trial123/201.mp4", true, false),
                entry("Dark Skies", base + "/series/trial/trial123/301.mkv", false, true));
        assertOpens(landing, R.id.epgButtonLayout, EpgActivity.class);
        assertOpens(landing, R.id.logoutButtonLayout, ReplayActivitiesTv.class);
        assertOpens(landing, R.id.loginButtonLayout, ActivityMultiView.class);
        // Live, VOD and series open activities told apart only by the "typ" extra, so the extra is
        // asserted as well as the class.
        Intent live = click(landing, R.id.livelButtonLayout);
        assertEquals(ActivityPlayerWithPlayList.class.getName(), live.getComponent().getClassName());
        assertEquals("live", live.getStringExtra("typ"));
        Intent vod = click(landing, R.id.maingMovieButtonLayout);
        assertEquals(VodSeriesTvActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("vod", vod.getStringExtra("typ"));
        Intent series = click(landing, R.id.maingSettingsLayout);
        assertEquals(VodSeriesTvActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("series", series.getStringExtra("typ"));
    }

    @Test
    public void accountWithoutExpiryIsUnlimited() throws Exception {
        // The label differs from the trial account's "Expiry date :" by the missing space before
        // the colon, so the exact string checks the no-expiry branch.
        storeAccount("demo", "demo123");
        LandingPageActivityNew landing = Robolectric.buildActivity(LandingPageActivityNew.class).setup().get();
        assertEquals("Username: demo,Status: Active,Expiry date: Unlimited!",
                ((TextView) landing.findViewById(R.id.InfoTextView)).getText().toString());
    }

    @Test
    public void downloadedUpdatePostsNotificationOpeningMainActivity() throws Exception {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app);
        // Version code 2 with update type 0, which is AppUpdateType.FLEXIBLE in the Play Core
        // library.
        updates.setUpdateAvailable(2, 0);
        // Set before the activity is built so that the landing screen reads the fake when it
        // starts.
        b_2.manager = updates;
        ActivityController<LandingPageActivityNew> controller = Robolectric.buildActivity(LandingPageActivityNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The landing screen started the flexible flow; the user accepts and the download ends.
        assertTrue(updates.isConfirmationDialogVisible());
        // These three calls move the fake from the confirmation dialog to a finished download,
        // with no network involved.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A finished download alone posts nothing: the notice is expected only after the activity
        // resumes.
        assertEquals(0, shadowOf(notifications).size());

        // The pause and resume make the activity check the update state again; the notice is then
        // looked up under id 1.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notice = shadowOf(notifications).getNotification(1);
        assertEquals("AppFabFlix Update Ready", shadowOf(notice).getContentTitle().toString());
        // The notification's PendingIntent must lead to MainActivity with installUpdate set to
        // true.
        Intent opens = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("installUpdate", false));
    }
}
