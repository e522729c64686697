/*
 * Checks the import progress screen. It shows saved versus expected entry counts taken from the
 * static AppState counters and moves on to ActivityChannels once the last expected entry is saved.
 * With no progress on a leanback device it gives up after ten minutes of looper time and opens the
 * new landing page. save feeds entries through PlaylistRepository so the screen sees them as they
 * are stored, and waitFor polls the main looper as in the other screen tests.
 */
package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import app.m3u.query.PlaylistRepository;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.firstpage.XtreamConnectTest;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import state.AppState;

/** Job B4: the import progress screen. */
@RunWith(RobolectricTestRunner.class)
public class LoaderScreenTest {

    /**
     * Polls about 15 seconds in 50 ms steps, idling the main looper each round, then asserts the
     * condition.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static void save(PlaylistRepository repository, int count) {
        for (int i = 0; i < count; i++) {
            MyM3UEntry entry = new MyM3UEntry();
            entry.setM3UEntry_name("Channel " + i);
            // Each entry gets an empty M3UEntry and a numbered name before saveEntry stores it.
            entry.setM3UEntry(new M3UEntry());
            repository.saveEntry(entry);
        }
    }

    @Test
    public void showsProgressOfSavedEntriesAndMovesOnAfterTheLast() throws Exception {
        XtreamConnectTest.freshEventBus();
        AppRoomDatabase.instance = null;
        LoaderScreenActivity loader = Robolectric.buildActivity(LoaderScreenActivity.class).setup().get();
        TextView status = loader.findViewById(R.id.tv_status);
        // The counters are static and set after the screen is built but before saving. 50 saved of
        // 60 expected shows "50/60"; 10 more reach 60, after which the screen finishes and starts
        // ActivityChannels.
        AppState.savedEntryCount = 0;
        AppState.expectedEntryCount = 60;
        PlaylistRepository repository = new PlaylistRepository(0);
        save(repository, 50);
        waitFor(() -> status.getText().toString().equals("50/60"));
        assertNull(shadowOf(loader).getNextStartedActivity());
        save(repository, 10);
        waitFor(loader::isFinishing);
        assertEquals(ActivityChannels.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnswerMovesOnAfterTenMinutes() {
        // The leanback feature makes the device report as a TV before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        LoaderScreenActivity loader = Robolectric.buildActivity(LoaderScreenActivity.class).setup().get();
        // idleFor advances the looper clock: nothing is started at 9 minutes, and the next minute
        // reaches the ten-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(loader).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(LandingPageActivityNew.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loader.isFinishing());
    }
}
