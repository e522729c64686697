/*
 * Exercises the four-pane multi-view screen and its TV shell twin under Robolectric, starting a
 * stub server before each test with the Room singleton and all four AppState pane entries cleared.
 * Panes get their entries in one of two ways: an import of the stub server's playlist followed
 * through the category and channel picker activities, or Gson-serialized entries written straight
 * into the settings under per-pane keys. The tests then check which URI each ExoPlayer plays,
 * which pane has sound after a focus change, and how fullscreen and Back move a player. The last
 * test checks that a behind-live-window error restarts one pane only.
 */
package com.raldelix.appfabflix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.M3UEntry;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import state.AppState;
import stubserver.StubServer;

/** Job H1: multi-view, each pane played from its stored entry, picked through the pickers. */
@RunWith(RobolectricTestRunner.class)
public class MultiViewTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a single test, so the database singleton and the four pane entries
        // are reset before each one.
        AppRoomDatabase.instance = null;
        AppState.topLeftEntry = AppState.topRightEntry = AppState.bottomLeftEntry = AppState.bottomRightEntry = null;
        app = (App) RuntimeEnvironment.getApplication();
        // The device creates the providers of the library manifests at start; Picasso.get() needs its one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server = StubServer.start(0);
    }

    private void importSource() throws Exception {
        // PlaylistLoader fetches the stub server's categories with the demo credentials; the wait
        // that follows polls until both the entries table and the playlist items table have rows.
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys") > 0 && count("SELECT COUNT(*) FROM playlist_items") > 0);
        // A fixed 300 ms pause, followed by an idle of the main looper, gives later writes and
        // posted main-thread work time to settle before a screen reads the data.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Panes stored by an earlier session, as the screen stores them. */
    private void storePanes(String... keys) {
        // Key i gets an entry named "Channel i" whose stream is (i + 1).ts on the stub server, so
        // the first key plays /1.ts and the second /2.ts, which shellTwinPlaysStoredPanes relies
        // on.
        for (int i = 0; i < keys.length; i++) {
            M3UEntry entry = new M3UEntry("Channel " + i, server.baseUrl() + "/live/demo/demo123/" + (i + 1) + ".ts", null);
            // commit() writes the settings synchronously, so an activity built right after this
            // call reads the stored values.
            app.getSettings().editor.putString(keys[i], new Gson().toJson(entry)).commit();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs a single-value query on a worker thread and returns the first column of the first row;
     * join() ensures the value is written before it is read.
     */
    private int count(String sql) throws Exception {
        int[] n = new int[1];
        Thread t = new Thread(() -> {
            Cursor c = app.getDatabase().query(sql, null);
            c.moveToFirst();
            n[0] = c.getInt(0);
            c.close();
        });
        t.start();
        t.join();
        return n[0];
    }

    /**
     * Polls up to 300 times at 50 ms, about 15 s in all, idling the main looper each round so
     * posted UI work runs; a final call after the loop asserts the condition, failing the test if
     * it never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static void clickFirstRow(RecyclerView list) throws Exception {
        clickRow(list, 0);
    }

    private static void clickRow(RecyclerView list, int position) throws Exception {
        // The list is measured and laid out at 1280x720 so that view holders exist. It is then
        // scrolled to the row and laid out again, so findViewHolderForAdapterPosition finds a
        // bound holder for that position before the click.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 720);
        list.scrollToPosition(position);
        list.layout(0, 0, 1280, 720);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<String> titles(ActivitySelectCategory picker) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Every category item is cast to MyPlaylistItem; an item of any other type makes this
        // throw ClassCastException.
        for (Object item : picker.categories) {
            titles.add(((com.raldelix.appfabflix.mvp.entity.MyPlaylistItem) item).getPlaylistItem().getTitle());
        }
        return titles;
    }

    private static String playing(androidx.media3.exoplayer.ExoPlayer player) {
        // Throws if the player has no current item, so empty panes are checked with
        // getCurrentMediaItem() directly instead.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** A click on an empty pane goes through the category and channel pickers; the pick plays there and is kept. */
    @Test
    public void pickAndRestore() throws Exception {
        importSource();
        ActivityController<ActivityMultiView> controller = Robolectric.buildActivity(ActivityMultiView.class).setup();
        ActivityMultiView multi = controller.get();
        assertNull(multi.topRightPlayer.getCurrentMediaItem());

        // This click must start the category picker for a result; the pane it targets shows up
        // further on as the isPlayerTopRight extra on the channel picker intent.
        multi.findViewById(2131427738).performClick();
        Intent toCategories = shadowOf(multi).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySelectCategory.class.getName(), toCategories.getComponent().getClassName());
        ActivitySelectCategory categories = Robolectric.buildActivity(ActivitySelectCategory.class, toCategories).setup().get();
        // The live category "News" (the picker lists every kind of category).
        waitFor(() -> titles(categories).contains("News"));
        clickRow(categories.categoryList, titles(categories).indexOf("News"));

        Intent toChannels = shadowOf(categories).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySelectChannel.class.getName(), toChannels.getComponent().getClassName());
        assertTrue(toChannels.getBooleanExtra("isPlayerTopRight", false));
        ActivitySelectChannel channels = Robolectric.buildActivity(ActivitySelectChannel.class, toChannels).setup().get();
        clickFirstRow(channels.channelList);
        // Picking a channel finishes the channel picker and has already stored the pick in
        // AppState.topRightEntry before any result is delivered.
        assertTrue(channels.isFinishing());
        M3UEntry picked = AppState.topRightEntry;
        assertNotNull(picked);

        // Results are handed back by hand: the channel picker's result goes to the category
        // picker, which then finishes, and its result goes to the multi-view; the looper idle lets
        // the pane start playing.
        shadowOf(categories).receiveResult(toChannels, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        assertTrue(categories.isFinishing());
        shadowOf(multi).receiveResult(toCategories, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked.url, playing(multi.topRightPlayer));
        // Once the pane plays, its placeholder icon is hidden.
        assertEquals(View.GONE, multi.topRightIcon.getVisibility());
        // The first activity is run through pause, stop and destroy before a new one is built;
        // with the static entry cleared, the restore in the new activity can only come from what
        // the first one stored.
        controller.pause().stop().destroy();

        // Next start: the pane comes back from the stored entry.
        AppState.topRightEntry = null;
        ActivityMultiView again = Robolectric.buildActivity(ActivityMultiView.class).setup().get();
        assertEquals(picked.url, playing(again.topRightPlayer));
        assertNull(again.topLeftPlayer.getCurrentMediaItem());
    }

    /** Focus on a pane gives it the sound and the red border; the other panes are muted. */
    @Test
    public void focusMovesTheSound() {
        // With entries stored only for the top-left and bottom-right panes, the top-left one
        // starts with full volume and the other is muted.
        storePanes("appfabflix2KEY_M3U_TOP_LEFT", "appfabflix2KEY_M3U_BOTTON_RIGHT");
        ActivityMultiView multi = Robolectric.buildActivity(ActivityMultiView.class).setup().get();
        assertEquals(1f, multi.topLeftPlayer.getVolume(), 0f);
        assertEquals(0f, multi.bottomRightPlayer.getVolume(), 0f);

        View bottomRight = multi.findViewById(2131427736);
        // requestFocus must succeed on the pane's view; the focus change alone moves the volume
        // and sets a background as the highlight, and losing focus clears that background again.
        assertTrue(bottomRight.requestFocus());
        assertEquals(0f, multi.topLeftPlayer.getVolume(), 0f);
        assertEquals(1f, multi.bottomRightPlayer.getVolume(), 0f);
        assertNotNull(bottomRight.getBackground());

        assertTrue(multi.findViewById(2131427737).requestFocus());
        assertEquals(1f, multi.topLeftPlayer.getVolume(), 0f);
        assertEquals(0f, multi.bottomRightPlayer.getVolume(), 0f);
        assertNull(bottomRight.getBackground());
    }

    /** A click on a playing pane enlarges it; Back puts its player back into the grid. */
    @Test
    public void enlargeAndBack() {
        storePanes("appfabflix2KEY_M3U_BOTTON_LEFT");
        ActivityMultiView multi = Robolectric.buildActivity(ActivityMultiView.class).setup().get();
        androidx.media3.exoplayer.ExoPlayer player = multi.bottomLeftPlayer;

        // Clicking a pane that plays moves its player into the fullscreen view, leaves the grid
        // view with no player, and hides the other panes.
        multi.findViewById(2131427735).performClick();
        assertTrue(multi.isFullscreen);
        assertEquals(player, multi.fullscreenView.getPlayer());
        assertNull(multi.bottomLeftView.getPlayer());
        assertEquals(View.GONE, multi.topRightView.getVisibility());

        // The first Back only leaves fullscreen, returning the same player instance to its grid
        // view; only the second Back finishes the activity.
        multi.onBackPressed();
        assertTrue(!multi.isFullscreen && !multi.isFinishing());
        assertEquals(View.GONE, multi.fullscreenView.getVisibility());
        assertEquals(player, multi.bottomLeftView.getPlayer());
        assertEquals(View.VISIBLE, multi.topRightView.getVisibility());

        multi.onBackPressed();
        assertTrue(multi.isFinishing());
    }

    /** The TV shell's multi-view fragment plays the same stored panes, the first one with sound. */
    @Test
    public void shellTwinPlaysStoredPanes() {
        // Stored entries 0 and 1 map to /1.ts and /2.ts, so the twin's top-right pane must play
        // /1.ts and its bottom-left pane /2.ts, with sound only on the top-right one.
        storePanes("appfabflix2KEY_M3U_TOP_RIGHT", "appfabflix2KEY_M3U_BOTTON_LEFT");
        com.raldelix.appfabflix.tv.ui.MainTvActivity shell =
                Robolectric.buildActivity(com.raldelix.appfabflix.tv.ui.MainTvActivity.class).setup().get();
        shell.findViewById(com.raldelix.appfabflix.R.id.menu_settings).performClick();
        // The click on menu_settings must put a TvPlayerFragment into content_fragment; idling the
        // looper lets that fragment work finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        com.raldelix.appfabflix.tv.fragment.TvPlayerFragment twin = (com.raldelix.appfabflix.tv.fragment.TvPlayerFragment)
                shell.getSupportFragmentManager().findFragmentById(com.raldelix.appfabflix.R.id.content_fragment);
        assertTrue(playing(twin.topRightPlayer).endsWith("/1.ts"));
        assertTrue(playing(twin.bottomLeftPlayer).endsWith("/2.ts"));
        assertNull(twin.topLeftPlayer.getCurrentMediaItem());
        assertEquals(1f, twin.topRightPlayer.getVolume(), 0f);
        assertEquals(0f, twin.bottomLeftPlayer.getVolume(), 0f);
    }

    /** Falling behind the live window reloads the pane whose player reported it, not another one. */
    @Test
    public void behindLiveWindowReloadsItsOwnPane() {
        storePanes("appfabflix2KEY_M3U_TOP_LEFT", "appfabflix2KEY_M3U_BOTTON_RIGHT");
        ActivityMultiView multi = Robolectric.buildActivity(ActivityMultiView.class).setup().get();
        // Both players are stopped first so they both sit in STATE_IDLE; after the error reaches a
        // listener built for the activity, the bottom-right player must have left idle while the
        // top-left one stays there.
        multi.topLeftPlayer.stop();
        multi.bottomRightPlayer.stop();
        new PlayerEventListener(multi).onPlayerError(new androidx.media3.common.PlaybackException(
                "behind", null, androidx.media3.common.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertEquals(androidx.media3.common.Player.STATE_IDLE, multi.topLeftPlayer.getPlaybackState());
        assertTrue(multi.bottomRightPlayer.getPlaybackState() != androidx.media3.common.Player.STATE_IDLE);
    }
}
