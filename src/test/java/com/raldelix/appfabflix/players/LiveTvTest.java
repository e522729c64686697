/*
 * Robolectric tests of ActivityPlayerWithPlayList on live channels. setUp imports the local
 * server's catalogue for demo/demo123 through PlaylistLoader.fetchCategories and waits until
 * entries and groups exist. row() finds a list row by forcing a measure and layout at 800×2000 and
 * matching the joined texts of its TextViews. openCategory clicks a category, waits for its
 * channel count and lets the short-EPG answers settle. The tests cover playback and the EPG
 * request, zapping with remote keys, the fullscreen toggle, watch history saved on stop, the adult
 * PIN dialog, the favourite and edit actions of the long-click menu, and the player's error
 * handling.
 */
package com.raldelix.appfabflix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Jobs D1, D4, D5, D7: the TV player with its playlist, on a source imported from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        AppRoomDatabase.instance = null;
        // Static state shared by the player screens is cleared, so one test's current item cannot
        // carry into the next.
        state.AppState.currentItem = null;
        app = (App) RuntimeEnvironment.getApplication();
        // The device creates the providers of the library manifests at start; Picasso.get() needs its one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server = StubServer.start(0);
        // The import runs without the UI and writes through the repository and manager, so the
        // tests start from a populated database.
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys") > 0 && count("SELECT COUNT(*) FROM playlist_items") > 0);
        // After the first non-zero counts the import may still be writing, so a short sleep and an
        // idle let the remaining rows land.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    int count(String sql) throws Exception {
        return count(app, sql);
    }

    /**
     * A static form taking the app, so it can be called without a test instance.
     */
    static int count(App app, String sql) throws Exception {
        // A one-slot array holds the result, because the lambda can only assign through an
        // effectively final reference.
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

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /**
     * Closes the dialogs a test left showing. The live fragment's 7-second loading timer dismisses
     * its dialog during whichever test runs then, which Robolectric refuses for a window of an
     * earlier test; a dialog that is already closed is left alone.
     */
    public static void closeDialogs() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            // Under Robolectric a RecyclerView creates no child views until it is measured and
            // laid out. An exact 800×2000 box is forced on every poll, so rows arriving later in
            // the adapter also get views; only rows that fit in 2000 px can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 2000);
            // When several children contain the text, the last matching child is kept.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Walks the view tree depth first and adds each TextView's text followed by "|". For example,
     * a row holding "World Report", "20:00" and "21:00" gives "World Report|20:00|21:00|"; views
     * that are neither TextView nor ViewGroup add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Matches row text with two HH:MM fields in a row, each between pipes and preceded by earlier
     * text, such as "World Report|20:00|21:00|".
     */
    static final String EPG_ROW = ".*\\|\\d\\d:\\d\\d\\|\\d\\d:\\d\\d\\|.*";
    private ActivityPlayerWithPlayList player;
    private org.robolectric.android.controller.ActivityController<ActivityPlayerWithPlayList> screen;

    /** Opens the TV player on live channels and shows the category of that title. */
    private RecyclerView openCategory(String category, String channel) throws Exception {
        Intent intent = new Intent(app, ActivityPlayerWithPlayList.class).putExtra("typ", "live");
        screen = Robolectric.buildActivity(ActivityPlayerWithPlayList.class, intent).setup();
        player = screen.get();
        row(player.findViewById(R.id.category_recycler_view), category).performClick();
        RecyclerView channels = player.findViewById(R.id.channel_recycler_view);
        // The News category holds 3 channels and the others 2, so the wait ends only when the
        // whole category is loaded.
        waitFor(() -> channels.getAdapter().getItemCount() == ("News".equals(category) ? 3 : 2));
        row(channels, channel);
        // Each row asks get_short_epg for its programme on now: let the answers land first.
        settle();
        return channels;
    }

    /** A remote key as the activity's key handler gets it (in fullscreen the player view shows its controls first). */
    private void key(int code) throws Exception {
        // The handler is called directly, skipping view focus and normal key dispatch.
        player.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        settle();
    }

    /** A zap marks the channel as watched in Room, and the paged list reloads: let it. */
    private static void settle() throws InterruptedException {
        // A fixed 30 rounds of 50 ms, about 1.5 s, with the main looper idled each time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private String playing() {
        // The URI of the player's current media item; this fails if nothing has been set to play.
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void categoryListsChannelsAndChannelPlays() throws Exception {
        RecyclerView channels = openCategory("News", "World Report");
        assertEquals(3, channels.getAdapter().getItemCount());
        row(channels, "World Report").performClick();
        // Stream URLs follow base/live/user/password/streamId.ts; World Report is stream 102.
        assertEquals(server.baseUrl() + "/live/demo/demo123/102.ts", playing());
        assertEquals("World Report", ((TextView) player.findViewById(R.id.txt_channel_name)).getText().toString());
        // The player must actually request the stream from the server, not just hold the URL.
        waitFor(() -> server.requestLog().contains("GET /live/demo/demo123/102.ts"));
        // The row shows the programme on now (title, start, end) from get_short_epg.
        assertTrue(server.requestLog().contains("GET /player_api.php?username=demo&password=demo123&action=get_short_epg&stream_id=102&limit=1"));
        waitFor(() -> texts(row(channels, "World Report")).matches(EPG_ROW));
    }

    @Test
    public void remoteKeysZapSeekAndHistoryIsSavedOnStop() throws Exception {
        RecyclerView channels = openCategory("News", "Weather 24");
        row(channels, "World Report").performClick();
        // The assertions show the list order 101, 102, 103. From index 1, UP plays 103, a second
        // UP finds no next channel, two DOWNs reach 101, and one more DOWN is refused.
        assertEquals(1, player.channelIndex);
        // MENU enters fullscreen and BUTTON_B leaves it, checked through the isFullscreen field.
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(player.isFullscreen);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(playing(), playing().endsWith("/103.ts"));
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("No more channels", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(playing(), playing().endsWith("/101.ts"));
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Already at the first channel", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_BUTTON_B);
        assertFalse(player.isFullscreen);
        // Stopping the screen writes the watch history, and exactly one row is expected.
        screen.pause().stop();
        waitFor(() -> count("SELECT COUNT(*) FROM ChannelWatchHistory") == 1);
    }

    /**
     * Fills both PIN fields of the latest dialog, presses OK and idles, so the toast and settings
     * can be read straight away.
     */
    private android.app.Dialog pinDialog(String pin, String confirm) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin_input)).setText(pin);
        ((EditText) dialog.findViewById(R.id.confirm_pin_input)).setText(confirm);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void adultCategoryAsksForPinFirstSetThenChecked() throws Exception {
        openCategory("News", "World Report");
        RecyclerView categories = player.findViewById(R.id.category_recycler_view);
        row(categories, "adult").performClick();
        // No PIN is stored yet, so the dialog shows the confirm field and sets a new PIN.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pin_layout).getVisibility());
        // The PIN is checked in this order: "123" is too short, then "1234" against "1243" do not
        // match, and neither attempt stores anything.
        pinDialog("123", "123");
        assertEquals(app.getString(R.string.user_pass_len), ShadowToast.getTextOfLatestToast());
        pinDialog("1234", "1243");
        assertEquals(app.getString(R.string.fail_pass), ShadowToast.getTextOfLatestToast());
        assertNull(app.getSettings().getParentalControl());
        pinDialog("1234", "1234");
        assertEquals("1234", app.getSettings().getParentalControl());
        // Once the PIN is set, the adult category opens and its channels load.
        row(player.findViewById(R.id.channel_recycler_view), "Late Night One");

        row(categories, "adult").performClick();
        // With a PIN stored, the confirm field is hidden and the dialog only checks the PIN.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pin_layout).getVisibility());
        android.app.Dialog dialog = pinDialog("9999", "");
        assertEquals(app.getString(R.string.pin_incorrect), ShadowToast.getTextOfLatestToast());
        // A wrong PIN keeps the dialog open instead of opening the category.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void favouriteAndEditFromTheEntryMenuAreStored() throws Exception {
        RecyclerView channels = openCategory("News", "World Report");
        row(channels, "World Report").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(2131427920).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131427511).performClick();
        assertEquals(app.getString(R.string.playlist_add_completed), ShadowToast.getTextOfLatestToast());
        // The favourite flag is written to Room asynchronously, so the test polls for it.
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys WHERE isMarkedAsFavorite = 1 AND m3UEntry_name = 'World Report'") == 1);

        // Entry options: edit the entry's name and link (ActionClickListener 6).
        row(channels, "Weather 24").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(2131427937).performClick();
        // After btn_reset, the latest dialog is the edit form, filled with the entry's current
        // name.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Weather 24", ((EditText) edit.findViewById(R.id.playlistTitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.playlistTitle)).setText("Weather Now");
        edit.findViewById(R.id.btnAddMyPlaylist).performClick();
        // The new name is searched for in the JSON stored in the m3UEntry column.
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry LIKE '%Weather Now%'") == 1);
    }

    @Test
    public void behindLiveWindowPreparesAgainAtTheLiveEdge() throws Exception {
        RecyclerView channels = openCategory("News", "World Report");
        row(channels, "World Report").performClick();
        // The error is fed straight to a listener built on this activity, with the
        // behind-live-window code.
        new PlayerEventListener2(player).onPlayerError(new PlaybackException("behind", null,
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertEquals(View.VISIBLE, player.loadingAnimation.getVisibility());
        // A visible loading animation and a non-idle player show that playback was prepared again.
        assertTrue(player.player.getPlaybackState() != Player.STATE_IDLE);
    }

    @Test
    public void missingStreamIsRetriedByThePlayersPolicy() throws Exception {
        openCategory("News", "World Report");
        String gone = "GET /live/demo/demo123/999.ts";
        // The server does not serve stream 999, so every load of this URL fails.
        player.playChannel(new com.raldelix.appfabflix.models.M3UEntry("Gone", server.baseUrl() + "/live/demo/demo123/999.ts"), 0);
        // PlayerLoadErrorPolicy: retried after 1 s and 2 s, the third failure is final.
        // The retry delays run on the host's clock: move it on while waiting.
        for (int i = 0; i < 150 && player.player.getPlayerError() == null; i++) {
            // idleFor moves the main looper's clock on 200 ms per round, up to 150 rounds, so the
            // timed retries can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // Collections.frequency counts only exact matches in the log, so exactly 3 requests for
        // the missing stream are expected.
        assertEquals(server.requestLog().toString(), 3, java.util.Collections.frequency(server.requestLog(), gone));
        assertTrue(player.player.getPlayerError() != null);
    }
}
