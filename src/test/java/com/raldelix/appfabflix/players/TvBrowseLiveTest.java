/*
 * Checks the live section of the TV shell against a stub server whose categories setup has already
 * loaded into the database. The test opens the live menu, waits for the browse fragment, picks the
 * News category and a channel, and proves playback by the stream request in the server log. It
 * then opens the adult category, which asks for a new PIN. The confirmed PIN must be saved as the
 * parental-control setting before that category's channels are listed in the same recycler.
 */
package com.raldelix.appfabflix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;

import stubserver.StubServer;

/** Job D2: the live fragment of the TV shell lists a category's channels and plays one. */
@RunWith(RobolectricTestRunner.class)
public class TvBrowseLiveTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the Room singleton keeps an earlier test's database instance from being reused.
        AppRoomDatabase.instance = null;
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server = StubServer.start(0);
        // The load is asynchronous, so setup polls the database for the 'Weather 24' row that the
        // test later clicks.
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        App app = (App) RuntimeEnvironment.getApplication();
        LiveTvTest.waitFor(() -> LiveTvTest.count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Weather 24'") > 0);
    }

    @After
    public void tearDown() {
        // Any PIN dialog left open is dismissed before the server stops, so it does not carry into
        // the next test.
        LiveTvTest.closeDialogs();
        server.stop();
    }

    @Test
    public void liveMenuShowsChannelsAndPlaysOne() throws Exception {
        MainTvActivity shell = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        shell.findViewById(R.id.menu_live_tv).performClick();
        // The fragment swap after the menu click is not immediate, so the test polls for
        // TvBrowseFragment2 in the content container.
        LiveTvTest.waitFor(() -> shell.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof TvBrowseFragment2);
        TvBrowseFragment2 live = (TvBrowseFragment2) shell.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        LiveTvTest.row(live.getView().findViewById(R.id.left_list), "News").performClick();
        RecyclerView channels = live.getView().findViewById(R.id.items_recycler);
        // The News category is expected to hold exactly three channels once its list has loaded.
        LiveTvTest.waitFor(() -> channels.getAdapter().getItemCount() == 3);
        LiveTvTest.row(channels, "Weather 24").performClick();
        // Playback is proven by the stub's request log showing the stream fetch for channel 103
        // with the demo credentials, not by the player's state.
        LiveTvTest.waitFor(() -> server.requestLog().contains("GET /live/demo/demo123/103.ts"));

        // The adult category asks for a new PIN, confirmed, then lists its channels.
        LiveTvTest.row(live.getView().findViewById(R.id.left_list), "adult").performClick();
        // The PIN dialog is taken as the latest dialog shown, so no other dialog may open between
        // the click and this line.
        android.app.Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.pin_input)).setText("4321");
        ((EditText) pin.findViewById(R.id.etConfirmPin)).setText("4321");
        // Both fields hold the same PIN; the confirm button then saves it and lets the category
        // open.
        pin.findViewById(R.id.btn_play_channel).performClick();
        // The confirmed PIN is stored as the app's parental-control setting.
        assertEquals("4321", ((App) RuntimeEnvironment.getApplication()).getSettings().getParentalControl());
        // row() serves as the check that the adult channels have replaced News in the same channel
        // recycler.
        LiveTvTest.row(channels, "Late Night Two");
    }
}
