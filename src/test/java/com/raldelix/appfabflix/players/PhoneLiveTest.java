/*
 * Drives the phone player activity in live mode under Robolectric against a stub server. In setUp
 * the server's playlist is imported, the telephony feature is turned on, and the Room singleton
 * and current entry are cleared. The openNews helper picks the News category in the spinner and
 * waits for its three channels, which the tests then click or long-click. One test checks the
 * played URL, the server request and the external-player chooser; another favourites one entry and
 * renames another through the entry dialogs. A last test checks the home screen after the import,
 * and polling and counting reuse the helpers in LiveTvTest.
 */
package com.raldelix.appfabflix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowDialog;

import state.AppState;
import stubserver.StubServer;

/** Job D3: the phone player: category spinner, channel list, a channel plays. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLiveTest {
    private StubServer server;
    private App app;
    private ActivityPlayerWithPlayListPhone phone;

    @Before
    public void setUp() throws Exception {
        AppRoomDatabase.instance = null;
        AppState.currentEntry = null;
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server = StubServer.start(0);
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        // Setup waits for the Weather 24 row, a News channel that the rename test edits, before
        // any test opens a screen.
        LiveTvTest.waitFor(() -> LiveTvTest.count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Weather 24'") > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView openNews() throws Exception {
        Intent intent = new Intent(app, ActivityPlayerWithPlayListPhone.class).putExtra("typ", "live");
        phone = Robolectric.buildActivity(ActivityPlayerWithPlayListPhone.class, intent).setup().get();
        Spinner categories = phone.findViewById(R.id.category_spinner);
        // The spinner must hold more than one item before the search; the loop keeps the last
        // index whose label contains News, and a result of -1 fails the assert.
        LiveTvTest.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        int news = -1;
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if (String.valueOf(categories.getAdapter().getItem(i)).contains("News")) {
                news = i;
            }
        }
        assertTrue(news >= 0);
        categories.setSelection(news);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView channels = phone.findViewById(R.id.channelList);
        // News must list exactly three channels; the wait fails if that count never appears.
        LiveTvTest.waitFor(() -> channels.getAdapter().getItemCount() == 3);
        return channels;
    }

    @Test
    public void spinnerCategoryListsChannelsAndOnePlays() throws Exception {
        RecyclerView channels = openNews();
        // A click plays at once: the current item must be the stub server's live URL for stream
        // 102, and the server log must then show the GET for it.
        LiveTvTest.row(channels, "World Report").performClick();
        assertEquals(server.baseUrl() + "/live/demo/demo123/102.ts",
                phone.player.getCurrentMediaItem().localConfiguration.uri.toString());
        LiveTvTest.waitFor(() -> server.requestLog().contains("GET /live/demo/demo123/102.ts"));

        // The external player button offers the apps that view the channel's stream.
        phone.findViewById(R.id.btn_external_player).performClick();
        // The button starts a chooser, which is recorded on the application shadow; the intent
        // wrapped inside it carries the same stream URL as its data.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "/live/demo/demo123/102.ts", view.getData().toString());
    }

    @Test
    public void entryMenuFavouritesAndRenamesInRoom() throws Exception {
        RecyclerView channels = openNews();
        LiveTvTest.row(channels, "World Report").performLongClick();
        // A long click opens the entry menu, and favouriting needs a second, confirming dialog;
        // the wait then checks Room for exactly one favourite row named World Report.
        ShadowDialog.getLatestDialog().findViewById(R.id.addToFavourite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        LiveTvTest.waitFor(() -> LiveTvTest.count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE isMarkedAsFavorite = 1 AND m3UEntry_name = 'World Report'") == 1);

        LiveTvTest.row(channels, "Weather 24").performLongClick();
        // The menu item with the delete id, once confirmed, is followed by the edit dialog read
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        // The confirmed entry opens its edit dialog: name and link, stored in Room.
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Weather 24", ((android.widget.EditText) edit.findViewById(R.id.playlistTitle)).getText().toString());
        ((android.widget.EditText) edit.findViewById(R.id.playlistTitle)).setText("Weather Now");
        // After saving, the wait matches the new name anywhere in the stored entry text, so
        // exactly one row must contain Weather Now.
        edit.findViewById(R.id.btnAddMyPlaylist).performClick();
        LiveTvTest.waitFor(() -> LiveTvTest.count(app, "SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry LIKE '%Weather Now%'") == 1);
    }

    @Test
    public void homeShowsTheImportedSourceInsteadOfTheEmptyView() {
        com.raldelix.appfabflix.phone.ui.ActivityChannels home =
                Robolectric.buildActivity(com.raldelix.appfabflix.phone.ui.ActivityChannels.class).setup().get();
        // After the import, the home screen must hide one view and show another, both looked up by
        // resource id, and the settings favourites marker must read 2222.
        assertEquals(android.view.View.GONE, home.findViewById(2131427919).getVisibility());
        assertEquals(android.view.View.VISIBLE, home.findViewById(2131427752).getVisibility());
        assertEquals("2222", app.getSettings().getFavoritesMarker());
    }
}
