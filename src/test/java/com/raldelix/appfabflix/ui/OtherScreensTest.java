/*
 * Opens each remaining screen by an Intent and checks one behaviour: the URL a player loads, the
 * rows or items a list shows, what a tap starts, or a timed change in the UI. open builds and sets
 * up the activity, runs two seconds of main-looper time so delayed start work happens, and fails
 * if the screen finished. Each test gets its own StubServer named in the "appfabflix.services"
 * property, so fetches show up in its request log. Some tests seed static state in AppState,
 * UserCodeHolder or PlaylistManager before opening the screen that reads it.
 */
package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.playlist.XtreamSeed.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AboutFragment;
import app.screens.MovieListFragment;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.new_movies.MainNewActivity;
import com.raldelix.appfabflix.firstpage.LandingPageActivity;
import com.raldelix.appfabflix.phone.ui.MainActivityPhone;
import com.raldelix.appfabflix.players.CustomPlayerActivity;
import com.raldelix.appfabflix.players.FullScreenPlayer;
import com.raldelix.appfabflix.players.MovieDetailActivity;
import com.raldelix.appfabflix.tv.ui.SeriesEpisodesActivity;
import com.raldelix.appfabflix.series.SeriesDetailActivity;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.m3u.query.PlaylistManager;

import state.UserCodeHolder;

import stubserver.StubServer;

/** Job L: screens of other versions, each opened by an Intent as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * The URL the players are expected to load, compared as text against each player's current
     * media item.
     */
    private static final String MOVIE = "http://127.0.0.1:9/movie/demo/demo123/1.mp4";
    private StubServer server;

    @Before
    public void setUp() {
        // The sample posters and videos of these screens sit on fixed hosts, which App.route points here.
        server = StubServer.start(0);
        System.setProperty("appfabflix.services", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("appfabflix.services");
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass keeps the caller's extras and fills in the component, so tests only supply
        // extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Two seconds of looper time let work posted with a delay during start run; the screen's
        // name labels the failure if it finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.getName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void playerActivityPlaysTheMovieUrl() {
        PlayerActivity player = open(PlayerActivity.class, new Intent().putExtra("MOVIE_URL", MOVIE));
        // The uri of the current media item's localConfiguration is what the player was told to
        // load.
        assertEquals(MOVIE, player.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void movieDetailOldPlaysItsVideo() {
        MovieDetailActivityOld detail = open(MovieDetailActivityOld.class,
                new Intent().putExtra("title", "Speed").putExtra("description", "Bus").putExtra("videoUrl", MOVIE));
        assertEquals(MOVIE, detail.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void mainActivityNewBrowsesLiveTv() throws Exception {
        MainActivityNew main = open(MainActivityNew.class, new Intent());
        BrowseSupportFragment browse = (BrowseSupportFragment) main.getSupportFragmentManager().findFragmentById(R.id.browse_fragment);
        assertEquals("Live TV", browse.getTitle());
        assertEquals(1, browse.getAdapter().size());
        // The poster reaches the stub with its original host kept as the first path segment.
        waitFor(() -> server.requestLog().contains("GET /image.tmdb.org/t/p/w500/sample.jpg"));
    }

    @Test
    public void playersMovieDetailShowsAndPlaysTheChosenMovie() {
        // This detail screen reads its movie from the static AppState.currentEntry, not from the
        // Intent.
        state.AppState.currentEntry = new M3UEntry(new Movie("Speed", MOVIE));
        MovieDetailActivity detail = open(MovieDetailActivity.class, new Intent());
        assertEquals("Speed", detail.titleView.getText().toString());
        assertEquals(MOVIE, detail.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void seriesDetailListsTheEpisodesOfEverySeason() throws Exception {
        UserCodeHolder.seriesTitle = "Show";
        UserCodeHolder.currentEntry = new M3UEntry(new SeriesCategory("Show", 7, false));
        // Season "1" with two episodes and season "2" with one give three items in one flat list.
        UserCodeHolder.seriesData = new JSONObject("{\"1\":[{\"id\":\"71\"},{\"id\":\"72\"}],\"2\":[{\"id\":\"73\"}]}");
        SeriesDetailActivity detail = open(SeriesDetailActivity.class, new Intent());
        assertEquals(3, detail.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void addLinkScreensOpenTheAddPlaylistDialog() {
        for (Class<? extends Activity> screen : java.util.List.of(AddLinkActivities.class, AddLinkAndShowChanelsActivities.class)) {
            Activity activity = open(screen, new Intent());
            // The screen already shows a dialog when it opens; keeping a reference lets the check
            // below tell the add dialog apart from it.
            android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            activity.findViewById(R.id.btn_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog added = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(screen.getName(), added != progress && added.isShowing());
        }
    }

    @Test
    public void addLinkReadsThePlaylistOffTheUiThread() throws Exception {
        AddLinkActivities screen = open(AddLinkActivities.class, new Intent());
        screen.findViewById(R.id.btn_add).performClick();
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        // A raw ServerSocket on port 0 gives a playlist server whose answer timing this test
        // controls.
        try (ServerSocket held = new ServerSocket(0)) {
            // The playlist server holds its answer until the test lets it go, or for 5 s.
            new Thread(() -> {
                try (Socket socket = held.accept()) {
                    release.await(5, TimeUnit.SECONDS);
                    answered.set(true);
                    socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n#EXTM3U\n#EXTINF:-1,BBC\nhttp://127.0.0.1:9/live/bbc.ts\n".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            ((TextView) screen.confirmDialog.findViewById(R.id.edt_username)).setText("http://127.0.0.1:" + held.getLocalPort() + "/list.m3u");
            ((TextView) screen.confirmDialog.findViewById(R.id.edt_playlistName)).setText("News");
            screen.confirmDialog.findViewById(R.id.bt_add).performClick();
            // answered becomes true only after release or the 5 s timeout, so false here means the
            // click returned without waiting for the playlist body.
            assertFalse("the click waited for the playlist", answered.get());
            release.countDown();
            // After release the one-entry playlist is sent, and the screen goes on to post the
            // result to /api/addPlaylist on the stub.
            waitFor(() -> server.requestLog().toString().contains("/api/addPlaylist"));
        }
    }

    @Test
    public void addLinkAndShowChanelsFiltersTheListByTheChosenGroup() throws Exception {
        M3UEntry news = new M3UEntry("BBC", MOVIE);
        news.groupTitle = "News";
        M3UEntry kids = new M3UEntry("Toons", MOVIE);
        kids.groupTitle = "Kids";
        MyPlaylistItem playlist = new MyPlaylistItem();
        // Two entries in the groups "News" and "Kids" are stored through PlaylistManager before
        // the screen opens and loads them.
        playlist.setPlaylistItem(new PlaylistItem("News", "http://127.0.0.1:9/news.m3u", new ArrayList<>(List.of(news, kids))));
        new PlaylistManager().add(playlist);
        AddLinkAndShowChanelsActivities screen = open(AddLinkAndShowChanelsActivities.class, new Intent());
        // All 2 entries are listed before any filter; choosing "News" should leave only the first.
        waitFor(() -> screen.groupNames.contains("News") && screen.channelAdapter.entries.size() == 2);

        ((Spinner) screen.findViewById(R.id.filter_all)).setSelection(screen.groupNames.indexOf("News"));
        // The spinner's selection callback runs on the looper, so it is idled before the adapter
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.channelAdapter.entries.size());
        assertEquals("BBC", ((M3UEntry) screen.channelAdapter.entries.get(0)).getName());
    }

    @Test
    public void mainNewActivityShowsTheMovieRowsAndSwapsScreensFromItsMenu() {
        MainNewActivity activity = open(MainNewActivity.class, new Intent());
        MovieListFragment home = (MovieListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The home fragment shows 2 rows, the first headed "Action"; btnMovie then swaps
        // AboutFragment into the same container.
        assertEquals(2, home.listFragment.getRowsAdapter().size());
        assertEquals("Action", ((ListRow) home.listFragment.getRowsAdapter().get(0)).getHeaderItem().getName());

        activity.findViewById(R.id.btnMovie).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
    }

    /** The first view below root that shows the text, or null. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mainActivityOpensTheTappedSampleMovie() throws Exception {
        com.raldelix.appfabflix.firstpage.XtreamConnectTest.freshEventBus();
        MainActivity main = open(MainActivity.class, new Intent());
        ((View) withText(main.movieGrid, "Movie 2").getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivityOld.class.getName(), next.getComponent().getClassName());
        // Only the file name at the end of the video URL is checked.
        assertTrue(next.getStringExtra("videoUrl").endsWith("android-screens-10s.mp4"));
    }

    @Test
    public void landingLiveTvTileOpensTheConnectScreenWithoutASource() {
        LandingPageActivity landing = open(LandingPageActivity.class, new Intent());
        ((View) withText(landing.mgridView, "Live TV").getParent()).performClick();
        assertEquals(com.raldelix.appfabflix.firstpage.ActivityConnect.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneTabsAreAllMoviesShowsFree() {
        MainActivityPhone phone = open(MainActivityPhone.class, new Intent());
        // Four tabs, the one at index 3 labelled "Free".
        assertEquals(4, phone.tabLayout.getTabCount());
        assertEquals("Free", phone.tabLayout.getTabAt(3).getText().toString());
    }

    @Test
    public void seriesEpisodesListsThePendingEpisodesAndPlaysOneFullScreen() throws Exception {
        state.AppState.currentEntry = new M3UEntry(new SeriesCategory("Show", 7, "", "http://127.0.0.1:9", "demo", "demo123"));
        state.AppState.pendingJson = new JSONObject("{\"1\":[{\"id\":\"71\",\"episode_num\":1,\"title\":\"Pilot\",\"season\":\"1\","
                + "\"container_extension\":\"mp4\",\"info\":{\"video\":{\"codec_name\":\"h264\",\"width\":1280,\"height\":720}}}],"
                + "\"2\":[{\"id\":\"73\"}]}");
        SeriesEpisodesActivity episodes = open(SeriesEpisodesActivity.class, new Intent());
        // The first fragment's root view is the episode RecyclerView itself.
        RecyclerView list = (RecyclerView) episodes.getSupportFragmentManager().getFragments().get(0).getView();
        // One episode in each of the two seasons gives two items.
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the click started is passed to open so the player receives the episode's
        // extras.
        FullScreenPlayer player = open(FullScreenPlayer.class, shadowOf(episodes).getNextStartedActivity());
        assertEquals("http://127.0.0.1:9/series/demo/demo123/71.mp4",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void customPlayerControlsHideThreeSecondsAfterATouch() {
        CustomPlayerActivity player = open(CustomPlayerActivity.class, new Intent());
        View controls = player.findViewById(R.id.controls_layout);
        // A touch at time 0 leaves the controls visible 1 s later and gone by 4 s, so the hide
        // fires between those marks.
        player.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, controls.getVisibility());
    }
}
