/*
 * Runs Robolectric tests that start a stub Xtream server before each test and stop it after, then
 * drive the movie details screen and the video player activity against the seeded database. The
 * first test reads a stored movie row and puts it into the static AppState selection. It then
 * marks the movie as a favourite, follows the play button into the player, and checks both the
 * resume position and the position written back when the player stops. The second test checks the
 * medium quality choice and the picture-in-picture option. The third feeds a volume event through
 * MultiCallback and checks that the listener sees it with an event time.
 */
package com.raldelix.appfabflix.players;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import app.browse2.MultiCallback;
import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.utils.converter.M3UEntryConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import state.AppState;
import stubserver.StubServer;

/** Job E1, second half: the details screen marks a favourite and plays the movie from its saved position. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // XtreamSeed.start() hands back the running server, which is kept in a field so tearDown
        // can stop it; since this runs before every test, each test gets its own started server.
        server = XtreamSeed.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stored row of a movie, as the browse lists hand it over. */
    static MyM3UEntry storedMovie(String name) throws Exception {
        // A one-slot array lets the worker lambda hand its result back, because a lambda may only
        // capture effectively final locals.
        MyM3UEntry[] entry = new MyM3UEntry[1];
        // The query runs on its own thread and join() blocks until that thread ends, so entry[0]
        // has been set by the time it is returned.
        Thread t = new Thread(() -> {
            Cursor c = App.getInstance().getDatabase().query(
                    "SELECT id, m3UEntry, groupTitle FROM m3UEntrys WHERE m3UEntry_name = ?", new Object[]{name});
            c.moveToFirst();
            entry[0] = new MyM3UEntry();
            entry[0].setId(c.getInt(0));
            // Column 1 holds the entry as text, which M3UEntryConverter turns back into the
            // object; the name comes from the argument and the movie flag is set to true, not read
            // from the row.
            entry[0].setM3UEntry(M3UEntryConverter.parseM3UEntry(c.getString(1)));
            entry[0].setGroupTitle(c.getString(2));
            entry[0].setM3UEntry_name(name);
            entry[0].setMovies(true);
            c.close();
        });
        t.start();
        t.join();
        return entry[0];
    }

    @Test
    public void playResumesFromSavedPositionAndStoresProgress() throws Exception {
        MyM3UEntry movie = storedMovie("Speed");
        // The 4 000 ms set on the in-memory entry before the screen opens is the position the
        // player must resume from; the check below allows up to one second of playback past it.
        movie.getM3UEntry().setCurrentPlayingPosition(4_000);
        // The selection reaches the details screen through static AppState fields rather than the
        // intent, so they are set before the activity is built.
        AppState.selectedItem = movie;
        AppState.selectedEntry = movie.getM3UEntry();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutMovieActivity.class).putExtra("imdbid", "tt0111257");
        AboutMovieActivity about = Robolectric.buildActivity(AboutMovieActivity.class, intent).setup().get();

        about.findViewById(R.id.about_favorite).performClick();
        // Unlike the COUNT(*) waits elsewhere, this selects the flag column itself, so the
        // condition holds once that value reads 1.
        waitFor(() -> XtreamSeed.count("SELECT isMarkedAsFavorite FROM m3UEntrys WHERE id = ?", movie.getId()) == 1);

        about.findViewById(R.id.about_play).performClick();
        // Robolectric only records the started intent; the test checks its target and link, then
        // uses that same intent to build the player by hand.
        Intent play = shadowOf(about).getNextStartedActivity();
        assertEquals(ParadoxVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(movie.getM3UEntry().getUrl(), play.getStringExtra("link"));

        // setup() runs the activity through create, start and resume, so playback has already
        // begun when the position is read.
        ActivityController<ParadoxVideoPlayer> controller = Robolectric.buildActivity(ParadoxVideoPlayer.class, play).setup();
        ParadoxVideoPlayer player = controller.get();
        // Starts at the saved position (it may already have played a little).
        long start = player.player.getCurrentPosition();
        // The position is the failure message, so a failed run shows the value read; for example 4
        // 300 passes and 5 000 fails.
        assertTrue(String.valueOf(start), start >= 4_000 && start < 5_000);
        player.player.seekTo(7_000);
        // Pausing and stopping the player activity must store the 7 000 ms seek; the wait looks
        // for that value under the JSON key currentPlayingPosition inside the stored entry text.
        controller.pause().stop();
        waitFor(() -> XtreamSeed.count("SELECT COUNT(*) FROM m3UEntrys WHERE id = ? AND m3UEntry LIKE ?",
                movie.getId(), "%\"currentPlayingPosition\":7000%") == 1);
    }

    @Test
    public void qualityMediumCapsTheBitrateAndOptionsEnterPictureInPicture() throws Exception {
        MyM3UEntry movie = storedMovie("Speed");
        ParadoxVideoPlayer player = Robolectric.buildActivity(ParadoxVideoPlayer.class,
                new Intent().putExtra("link", movie.getM3UEntry().getUrl())).setup().get();
        // The listener pair is built directly around the player's own track selector, and the cast
        // requires that selector to be a DefaultTrackSelector.
        QualityMenuClickListener menu = new QualityMenuClickListener(player, (DefaultTrackSelector) player.player.getTrackSelector());
        new QualityMenuItemClickListener(menu).onMenuItemClick(new RoboMenuItem(R.id.medium_quality));
        // Medium quality must set maxVideoBitrate to the player's bufferBytesMid value, which is
        // read from the activity rather than written as a literal.
        assertEquals(player.bufferBytesMid, player.player.getTrackSelectionParameters().maxVideoBitrate);

        // The picture-in-picture system feature is switched on before the click, and the options
        // button must then put the activity into that mode.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        player.optionsButton.performClick();
        assertTrue(player.isInPictureInPictureMode());
    }

    @Test
    public void analyticsEventsReachTheListenerWithTheCollectorsEventTimes() {
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector(Clock.DEFAULT);
        // The collector is bound to a real ExoPlayer on the main looper and records the volume
        // change before any listener exists, so the event time checked below has to come from the
        // collector.
        collector.setPlayer(player, Looper.getMainLooper());
        collector.onVolumeChanged(0.5f);
        AnalyticsListener.Events[] got = new AnalyticsListener.Events[1];
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public void onEvents(Player eventPlayer, AnalyticsListener.Events events) {
                got[0] = events;
            }
        };
        // MultiCallback is given the collector, 0 and the player, then invoked with a flag set
        // holding only EVENT_VOLUME_CHANGED; the anonymous listener keeps the Events it receives
        // in got[0].
        new MultiCallback(collector, 0, player).invoke(listener, new FlagSet.Builder().add(AnalyticsListener.EVENT_VOLUME_CHANGED).build());
        assertTrue(got[0].contains(AnalyticsListener.EVENT_VOLUME_CHANGED));
        assertNotNull(got[0].getEventTime(AnalyticsListener.EVENT_VOLUME_CHANGED));
        // The player is released at the end because it is built directly in this test rather than
        // by an activity.
        player.release();
    }
}
