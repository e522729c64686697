/*
 * Checks the series path of the TV catalogue against a seeded stub server. Clicking the first
 * series tile must call get_series_info and start the episode player. The player fills its episode
 * list and starts the first episode. An ended-playback event moves it to the next episode, and the
 * played episode is then written back into the series' database row. XtreamSeed.start prepares the
 * server, and its waitFor is used for every asynchronous step.
 */
package com.raldelix.appfabflix.players;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;
import androidx.media3.common.Player;

import app.browse.PlayerEventListener;
import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.ui.VodSeriesTvActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job E3: a series from the TV catalogue → get_series_info → episode strip → play, next episode, progress stored. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started once per test and stopped in tearDown, so each test gets its own seeded server.
        server = XtreamSeed.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seriesListsEpisodesPlaysThemInTurnAndStoresProgress() throws Exception {
        // typ=series opens the series catalogue in the same activity that MovieCatalogueTest opens
        // with typ=vod.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodSeriesTvActivity.class).putExtra("typ", "series");
        VodSeriesTvActivity activity = Robolectric.buildActivity(VodSeriesTvActivity.class, intent).setup().get();
        MovieLookupFragment lookup = (MovieLookupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.vodSeriesFragment);
        ContentBrowseFragment rows = (ContentBrowseFragment) lookup.getChildFragmentManager().findFragmentById(R.id.lookup_rows_container);
        // Rows arrive asynchronously, so the adapter is awaited before row 0 and its first item
        // are read.
        waitFor(() -> rows.rowsAdapter != null && rows.rowsAdapter.size() > 0);
        ListRow row = (ListRow) rows.rowsAdapter.get(0);
        MyM3UEntry series = (MyM3UEntry) row.getAdapter().get(0);
        // The click listener is called directly with null views and view holders; the test relies
        // on it using only the item and the row.
        rows.getOnItemViewClickedListener().onItemClicked(null, series, null, row);
        // peek waits without consuming the intent, so the following get still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requestLog().toString().contains("action=get_series_info"));

        SeriesPlayActivity play = Robolectric.buildActivity(SeriesPlayActivity.class, next).setup().get();
        // More than one episode must be listed, or there would be no next episode to move to.
        waitFor(() -> play.episodeList.size() > 1);
        // The first episode starts when the loading dialog's 17 s timer ends (DelayedUiTask 9).
        waitFor(25, () -> play.player.getCurrentMediaItem() != null);
        // Episode URLs take the form base/series/user/password/id.mkv, so 3011 and 3012 tell the
        // first and second episodes apart.
        String base = server.baseUrl() + "/series/demo/demo123/";
        assertEquals(base + "3011.mkv", play.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // STATE_ENDED with playWhenReady true stands for the first episode finishing. The player
        // must already be on 3012 when this call returns, with no wait.
        new PlayerEventListener(play, 4).onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals(base + "3012.mkv", play.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Progress counts as stored when the series' row, found by its id, now contains the second
        // episode's file name in exactly one row.
        waitFor(() -> XtreamSeed.count("SELECT COUNT(*) FROM m3UEntrys WHERE id = ? AND m3UEntry LIKE ?",
                series.getId(), "%3012.mkv%") == 1);
    }
}
