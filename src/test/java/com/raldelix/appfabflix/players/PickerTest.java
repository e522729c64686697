/*
 * Drives the live-channel pickers end to end against a stub server. Setup loads the playlist
 * categories into the app database and waits until a known channel row exists. The test then opens
 * the category picker, filters it and clicks a category. It builds the channel picker from the
 * intent that click started, filters it and clicks a channel, and hands that result back to the
 * category screen. The state shared across steps is the Room singleton, which is cleared first so
 * no earlier instance is reused, and the static AppState.topRightEntry, which the channel pick
 * writes.
 */
package com.raldelix.appfabflix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import state.AppState;
import stubserver.StubServer;

/** Job D6: the category and channel pickers hand the chosen channel back to their caller. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppRoomDatabase.instance = null;
        // PicassoProvider is created here so Picasso has an application context when the list
        // adapters load images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The server is started with port 0, and every URL afterwards is built from baseUrl()
        // rather than from a fixed port.
        server = StubServer.start(0);
        // The fetch completes asynchronously, so setup polls the database until the 'Weather 24'
        // row appears; the channel search later depends on that row.
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        App app = (App) RuntimeEnvironment.getApplication();
        LiveTvTest.waitFor(() -> LiveTvTest.count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Weather 24'") > 0);
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test's stub server starts on its own.
        server.stop();
    }

    @Test
    public void pickedChannelGoesBackToThePane() throws Exception {
        // isPlayerTopRight travels with both pickers; the end of the test checks that the category
        // screen's result still carries it as true.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectCategory.class)
                .putExtra("typ", "live").putExtra("isPlayerTopRight", true);
        ActivityController<ActivitySelectCategory> categories = Robolectric.buildActivity(ActivitySelectCategory.class, open).setup();
        RecyclerView list = categories.get().findViewById(R.id.categList);
        ((SearchView) categories.get().findViewById(R.id.searcVcategory)).setQuery("New", false);
        // With 'New' typed into the search box, clicking 'News' must start the channel picker for
        // a result, and the list must be down to that single row.
        LiveTvTest.row(list, "News").performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // The intent the category screen started is taken here; it is reused both to build the
        // channel screen and as the request when the result is handed back.
        Intent next = shadowOf(categories.get()).getNextStartedActivityForResult().intent;
        // The chosen category reaches the channel screen through the catName extra.
        assertEquals(ActivitySelectChannel.class.getName(), next.getComponent().getClassName());
        assertEquals("News", next.getStringExtra("catName"));
        ActivityController<ActivitySelectChannel> channels = Robolectric.buildActivity(ActivitySelectChannel.class, next).setup();
        RecyclerView channelList = channels.get().findViewById(R.id.channelList);
        // Called before any query is set, so 'World Report' must be in the unfiltered channel list
        // of News.
        LiveTvTest.row(channelList, "World Report");
        ((SearchView) channels.get().findViewById(R.id.searchVchannel)).setQuery("Weather", false);
        // The channel filter does not apply at once, so the test waits for exactly one row instead
        // of asserting straight away.
        LiveTvTest.waitFor(() -> channelList.getAdapter().getItemCount() == 1);
        LiveTvTest.row(channelList, "Weather 24").performClick();

        // Picking a channel must close the channel screen with RESULT_OK and store the pick in
        // AppState.topRightEntry.
        assertTrue(channels.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(channels.get()).getResultCode());
        assertEquals("Weather 24", AppState.topRightEntry.getName());
        // Robolectric does not pass results between activities by itself, so the channel screen's
        // result intent is delivered to the category screen by hand. Idling the main looper then
        // runs the work that finishes the category screen.
        shadowOf(categories.get()).receiveResult(next, Activity.RESULT_OK, shadowOf(channels.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(categories.get().isFinishing());
        // The category screen's own result must echo the top-right flag to its caller.
        assertTrue(shadowOf(categories.get()).getResultIntent().getBooleanExtra("isPlayerTopRight", false));
    }
}
