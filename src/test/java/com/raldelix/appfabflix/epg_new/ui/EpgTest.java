/*
 * Tests the EPG screens on programme data imported from a StubServer. setUp starts the server and
 * calls seed. seed resets the Room singleton, stores a demo/demo123 user pointing at the server,
 * runs PlaylistLoader and waits until at least three entries are flagged as having EPG. Other
 * tests reuse the static helpers. count runs a one-number query on a worker thread, and waitFor
 * polls while draining the main looper. texts flattens a view tree into "a|b|" form, and layout
 * and place force a list to a fixed size so its rows bind. Each test opens one guide screen and
 * asserts on those texts, the server's request log or the timeline geometry.
 */
package com.raldelix.appfabflix.epg_new.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.epgmodel.EpgEvent;
import app.listener.EpgResponseListener;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Jobs F1-F3: the EPG screens on an Xtream source imported from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EpgTest {
    /**
     * Titles that World Report's programmes may carry. The tests accept any of them and do not fix
     * which one is current.
     */
    static final java.util.List<String> WORLD_REPORT = java.util.Arrays.asList("The Hour", "Planet Watch", "Debate Night");
    private StubServer server;
    private App app;

    /** Imports demo/demo123 from the stand-in through the app's importer and stores the source. */
    public static App seed(StubServer server) throws Exception {
        // Cleared so that the database used below is not a handle left over from an earlier test.
        AppRoomDatabase.instance = null;
        // The device creates the providers of the library manifests at start; Picasso.get() needs its one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        App app = (App) RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUrl(server.baseUrl());
        user.setUsername("demo");
        user.setPassword("demo123");
        app.getSettings().setUsers(Collections.singletonList(user));
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        // The import is polled for rather than awaited; three EPG-flagged entries count as done.
        // The 300 ms sleep and the looper drain then give work still in flight time to finish.
        waitFor(() -> count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE isEpgAvailable = 1") >= 3);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /**
     * Runs on a new thread because Room refuses queries on the main thread. join makes the
     * thread's write to the one-element array visible before it is read.
     */
    public static int count(App app, String sql) throws Exception {
        int[] n = new int[1];
        Thread t = new Thread(() -> {
            try (Cursor c = app.getDatabase().query(sql, null)) {
                c.moveToFirst();
                n[0] = c.getInt(0);
            }
        });
        t.start();
        t.join();
        return n[0];
    }

    /**
     * Polls up to 300 times with 50 ms sleeps, about 15 seconds, and drains the main looper before
     * each sleep. The final assert turns a timeout into a failure, and an exception thrown by the
     * condition propagates.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /**
     * A TextView, including any subclass, gives its text plus "|" and its children are not
     * visited. A group joins its children's results in order, and any other view gives "". A row
     * titled Weather 24 with one Forecast programme gives "Weather 24|Forecast|".
     */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = seed(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void landingTileShowsProgrammesHourScrollsAndTapPlays() throws Exception {
        LandingPageActivityNew landing = Robolectric.buildActivity(LandingPageActivityNew.class).setup().get();
        landing.findViewById(2131427649).performClick();  // the EPG tile
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EpgActivity.class.getName(), next.getComponent().getClassName());
        EpgActivity epg = Robolectric.buildActivity(EpgActivity.class, next).setup().get();
        RecyclerView rows = epg.channelList;
        // Rows only bind once the list has a height, so every poll lays the list out again at 720
        // px until the Weather 24 row shows its Forecast programme.
        waitFor(() -> { layout(rows, 720); return texts(rows).contains("Weather 24|Forecast|"); });
        assertTrue(texts(rows), texts(rows).startsWith("News One|"));
        // The log shows the screen asked the server for the short EPG of stream 101, the stream
        // the tap below plays.
        assertTrue(server.requestLog().toString().contains("action=get_short_epg&stream_id=101"));
        assertAtNow(epg.nowIndicator);

        // The hour picker: the current hour scrolls to the first channel whose programme starts on it.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        // At 60 px about one row is visible, so the scroll caused by the hour pick decides which
        // channel comes first.
        layout(rows, 60);
        // Adapter position equals the hour of day, from 0 to 23. findViewHolderForAdapterPosition
        // returns null for positions that are not laid out, so the list is scrolled and placed
        // before the lookup.
        epg.hourList.scrollToPosition(hour);
        place(epg.hourList, 720);
        epg.hourList.findViewHolderForAdapterPosition(hour).itemView.performClick();
        // place, not layout, applies the pending scroll at 60 px without letting the window's pass
        // run first.
        place(rows, 60);
        // At 9 o'clock this looks for "|09:00 - " in the first row.
        assertTrue(texts(rows), texts(rows.getChildAt(0)).contains(String.format("|%02d:00 - ", hour)));

        // A tap on a programme plays its channel.
        layout(rows, 720);
        // Each row holds a nested programsList; a click on its first programme must load the
        // stream URL built from the server address and the seeded credentials.
        RecyclerView programmes = rows.getChildAt(0).findViewById(com.raldelix.appfabflix.R.id.programsList);
        programmes.getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "/live/demo/demo123/101.ts",
                epg.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The now line sits at the time of day on the 24-hour timeline (a minute either way). */
    static void assertAtNow(View line) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // At 150 px per hour, one minute is 2.5 px. At 14:30 the line is expected at 870 × 2.5 =
        // 2175 px, and the tolerance of perMinute + 1 (3.5 px) allows a minute's drift plus
        // rounding.
        float perMinute = (App.isLargeScreen ? 300 : 150) / 60f;
        int margin = ((ViewGroup.MarginLayoutParams) line.getLayoutParams()).leftMargin;
        float expected = (now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE)) * perMinute;
        assertTrue(String.valueOf(margin), Math.abs(margin - expected) <= perMinute + 1);
    }

    /** Lays the list out at the given height, after the window's own pass (which may give it none). */
    public static void layout(View list, int height) {
        // Idling first lets the window's own layout run before the forced size, so that pass
        // cannot undo it afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        place(list, height);
    }

    /** Measures and lays the list out at once, so a scroll it was asked for is applied at this height. */
    public static void place(View list, int height) {
        // Width is always 1280 px EXACTLY; only the height varies.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, height);
    }

    @Test
    public void tvShellGuideSizesCellsByDurationAndHourScrolls() throws Exception {
        com.raldelix.appfabflix.tv.ui.MainTvActivity shell = Robolectric.buildActivity(com.raldelix.appfabflix.tv.ui.MainTvActivity.class).setup().get();
        shell.findViewById(com.raldelix.appfabflix.R.id.display_menu_live_tv).performClick();  // the "TV guide" entry
        shadowOf(Looper.getMainLooper()).idle();
        com.raldelix.appfabflix.tv.fragment.EpgFragment guide = (com.raldelix.appfabflix.tv.fragment.EpgFragment)
                shell.getSupportFragmentManager().findFragmentById(com.raldelix.appfabflix.R.id.content_fragment);
        RecyclerView rows = guide.channelList;
        waitFor(() -> { layout(rows, 720); return texts(rows).contains("Weather 24|Forecast|"); });
        // News One runs 30-minute programmes, World Report hour-long ones.
        ViewGroup newsOne = rows.getChildAt(0).findViewById(com.raldelix.appfabflix.R.id.programsContainer);
        ViewGroup worldReport = rows.getChildAt(1).findViewById(com.raldelix.appfabflix.R.id.programsContainer);
        // A 60-minute cell must be exactly twice as wide as a 30-minute one. The > 0 check stops 0
        // == 2 × 0 from passing.
        assertEquals(worldReport.getChildAt(0).getLayoutParams().width, 2 * newsOne.getChildAt(0).getLayoutParams().width);
        assertTrue(worldReport.getChildAt(0).getLayoutParams().width > 0);
        assertAtNow(guide.timeIndicator);

        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        // The guide shows about one row; the picked hour scrolls smoothly to its channel.
        rows.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        layout(guide.timelineList, 720);
        guide.timelineList.scrollToPosition(hour);
        place(guide.timelineList, 720);
        guide.timelineList.findViewHolderForAdapterPosition(hour).itemView.performClick();
        // Two seconds of looper time let the smooth scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The first row's channel name is the text before its first "|"; News One is accepted only
        // while the current minute is below 30.
        assertTrue(texts(rows), java.util.Arrays.asList("World Report", "Weather 24").contains(texts(rows.getChildAt(0)).split("\\|")[0])
                || texts(rows.getChildAt(0)).startsWith("News One|") && java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE) < 30);
    }

    @Test
    public void otherGuideScreensOpenByIntentAndShowProgrammes() throws Exception {
        // screens and lists pair by index. Each screen is built with an explicit intent and must
        // show Weather 24 with Forecast within waitFor's time.
        Class<?>[] screens = {MyEpgActivity.class, MyEpgActivityTv.class, EpgActivityNewTv.class, EpgActivityNewPhone.class};
        int[] lists = {com.raldelix.appfabflix.R.id.programList, com.raldelix.appfabflix.R.id.programList,
                com.raldelix.appfabflix.R.id.epg_channel_list, com.raldelix.appfabflix.R.id.epg_channel_list};
        for (int i = 0; i < screens.length; i++) {
            android.app.Activity screen = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class),
                    new Intent(app, screens[i])).setup().get();
            RecyclerView rows = screen.findViewById(lists[i]);
            waitFor(() -> { layout(rows, 720); return texts(rows).contains("Weather 24|Forecast|"); });
        }
    }

    @Test
    public void legacyGuideShowsCategoryProgrammes() throws Exception {
        // This EpgActivity is a different class from the one in this package; the full name picks
        // it.
        com.raldelix.appfabflix.epg.EpgActivity legacy = Robolectric.buildActivity(com.raldelix.appfabflix.epg.EpgActivity.class,
                new Intent(app, com.raldelix.appfabflix.epg.EpgActivity.class)).setup().get();
        android.widget.Spinner categories = legacy.findViewById(com.raldelix.appfabflix.R.id.spCatName);
        StringBuilder guide = new StringBuilder();
        waitFor(() -> {
            // The text is rebuilt from scratch on every poll, so earlier attempts leave nothing
            // behind.
            guide.setLength(0);
            for (java.util.Map.Entry<app.epgmodel.EpgChannel, java.util.List<EpgEvent>> row : legacy.brilaBex.entries.entrySet()) {
                guide.append(row.getKey().entry.getName()).append('|');
                for (EpgEvent event : row.getValue()) guide.append(event.title).append('|');
            }
            // The lookaheads need all three fragments in any order, since the order of the map's
            // rows is not checked.
            return guide.toString().matches("(?=.*News One\\|)(?=.*World Report\\|)(?=.*Weather 24\\|Forecast\\|).*");
        });
        assertEquals("News", String.valueOf(categories.getSelectedItem()));
    }

    @Test
    public void shortEpgAnswerGivesProgrammesWithDecodedTitlesAndTimes() throws Exception {
        // limit=2 asks for two programmes, which is what the size check below expects.
        String answer = get(server.baseUrl() + "/player_api.php?username=demo&password=demo123&action=get_short_epg&stream_id=102&limit=2");
        com.raldelix.appfabflix.models.Epg epg = EpgResponseListener.parse(new org.json.JSONObject(answer));
        assertEquals(2, epg.getPrograms().size());
        com.raldelix.appfabflix.models.EPGProgram first = epg.getPrograms().get(0);
        // parse gives the Epg the title of its first programme.
        assertEquals(first.getTitle(), epg.getTitle());
        assertTrue(epg.getTitle(), WORLD_REPORT.contains(epg.getTitle()));
        // The first programme must end where the second starts, last one hour (3600000 ms) and
        // contain the current time.
        assertEquals(first.getEndTime(), epg.getPrograms().get(1).getStartTime());
        assertEquals(3600_000L, first.getEndTime() - first.getStartTime());
        assertTrue(first.getStartTime() <= System.currentTimeMillis() && System.currentTimeMillis() < first.getEndTime());
        // An answer with no listings leaves the title null, so the row does not ask again.
        assertEquals(null, EpgResponseListener.parse(new org.json.JSONObject("{\"epg_listings\":[]}")).getTitle());
    }

    @Test
    public void xmltvGuideGivesTheEntrysProgrammesInTimeOrder() throws Exception {
        com.raldelix.appfabflix.models.M3UEntry entry = new com.raldelix.appfabflix.models.M3UEntry();
        entry.tvgId = "worldreport.example";
        // The entry's tvgId is the only field set; the test reads the first value of the returned
        // map as the event list.
        java.util.LinkedHashMap<?, ?> guide = parsing.EpgParser.parse(new java.net.URL(server.baseUrl() + "/epg.xml").openStream(), entry);
        java.util.List<?> events = (java.util.List<?>) guide.values().iterator().next();
        assertTrue(events.size() > 1);
        long previous = 0;
        for (Object o : events) {
            EpgEvent event = (EpgEvent) o;
            assertEquals(3600_000L, event.end - event.start);
            // Start times must strictly increase; previous starts at 0, so the first event always
            // passes.
            assertTrue(event.start > previous);
            assertTrue(event.title, WORLD_REPORT.contains(event.title));
            previous = event.start;
        }
    }

    public static String get(String url) throws Exception {
        // Reads the whole body as UTF-8, and the stream is closed by the try block.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
