package com.raldelix.appfabflix.ui;

import static com.raldelix.appfabflix.epg_new.ui.EpgTest.layout;
import static com.raldelix.appfabflix.epg_new.ui.EpgTest.texts;
import static com.raldelix.appfabflix.epg_new.ui.EpgTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.replay.ReplayAdapter;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.epg_new.ui.EpgTest;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.players.ReplayPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job G1: catch-up from the landing Replay tile to the timeshift player, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        App.isTv = true;  // the default device; the splash settles these statics
        App.isMobile = false;
        server = StubServer.start(0);
        app = EpgTest.seed(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void tvReplayTileListsArchiveProgrammesAndPlaysTimeshift() throws Exception {
        LandingPageActivityNew landing = Robolectric.buildActivity(LandingPageActivityNew.class).setup().get();
        landing.findViewById(R.id.logoutButtonLayout).performClick();
        ReplayActivitiesTv grid = follow(ReplayActivitiesTv.class);
        waitFor(() -> { layout(grid.channelList, 720); return grid.channelList.getChildCount() == 2; });
        assertTrue(texts(grid.channelList), texts(grid.channelList).matches("News One\\|.*World Report\\|.*"));
        grid.channelList.getChildAt(0).performClick();

        ReplayActivityTv programmes = follow(ReplayActivityTv.class);
        RecyclerView list = programmes.findViewById(R.id.recycler_view);
        waitFor(() -> { layout(list, 720); return list.getChildCount() > 0; });
        assertTrue(texts(list), texts(list).matches("News One\\|[A-Z][a-z]+ [A-Z][a-z]+\\|\\d\\d:\\d\\d\\|\\d\\d:\\d\\d\\|.*"));
        assertTrue(server.requestLog().toString().contains("action=get_simple_data_table&stream_id=101"));
        list.getChildAt(0).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReplayPlayerActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ReplayPlayerActivity> screen = Robolectric.buildActivity(ReplayPlayerActivity.class, next).setup();
        ReplayPlayerActivity player = screen.get();
        String url = player.player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(url, url.matches(server.baseUrl() + "/timeshift/demo/demo123/30/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/101\\.m3u8"));
        waitFor(() -> server.requestLog().contains("GET " + url.substring(server.baseUrl().length())));
        // Back from the home screen, the same programme plays again.
        screen.pause().stop().restart().start().resume();
        assertEquals(url, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void phoneReplayListsChannelProgrammes() throws Exception {
        App.isTv = false;
        App.isMobile = true;
        ReplayActivities grid = Robolectric.buildActivity(ReplayActivities.class, new Intent(app, ReplayActivities.class)).setup().get();
        waitFor(() -> { layout(grid.channelList, 720); return grid.channelList.getChildCount() == 2; });
        grid.channelList.getChildAt(1).performClick();
        ReplayActivity programmes = follow(ReplayActivity.class);
        RecyclerView list = programmes.findViewById(R.id.recycler_view);
        waitFor(() -> { layout(list, 720); return list.getChildCount() > 0; });
        assertTrue(texts(list), texts(list).startsWith("World Report|"));
        list.getChildAt(0).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").contains("/timeshift/demo/demo123/60/"));
    }

    @Test
    public void archiveProgrammeGivesTimeshiftUrl() throws Exception {
        org.json.JSONObject answer = new org.json.JSONObject(com.raldelix.appfabflix.epg_new.ui.EpgTest.get(server.baseUrl()
                + "/player_api.php?username=demo&password=demo123&action=get_simple_data_table&stream_id=102"));
        org.json.JSONObject firstArchived = null;
        for (int i = 0; firstArchived == null; i++) {
            if (answer.getJSONArray("epg_listings").getJSONObject(i).getInt("has_archive") == 1) firstArchived = answer.getJSONArray("epg_listings").getJSONObject(i);
        }
        com.raldelix.appfabflix.models.Channel channel = new com.raldelix.appfabflix.models.Channel("World Report", 102, null,
                "worldreport.example", 1, 2, server.baseUrl(), "demo", "demo123", "live");
        com.raldelix.appfabflix.mvp.entity.MyM3UEntry item = new com.raldelix.appfabflix.mvp.entity.MyM3UEntry();
        item.setM3UEntry(new com.raldelix.appfabflix.models.M3UEntry("World Report", null, channel, false));
        state.AppState.selectedEntry = item.getM3UEntry();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        ReplayAdapter adapter = new ReplayAdapter(screen, java.util.Collections.emptyList(), item);
        list.setAdapter(adapter);
        new epg.SimpleDataListener(adapter, 102).onResponse(answer);
        layout(list, 720);
        list.getChildAt(0).performClick();
        String start = firstArchived.getString("start");  // "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd:HH-mm"
        assertEquals(server.baseUrl() + "/timeshift/demo/demo123/60/" + start.substring(0, 10) + ":" + start.substring(11, 13) + "-" + start.substring(14, 16) + "/102.m3u8",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
