/*
 * Checks where the splash screen sends the app and what the connect tiles open. startSplash builds
 * the splash, checks its version line and confirms that nothing has started yet. It then runs one
 * second of main-looper time so the routing can fire. nextScreen reads and consumes the recorded
 * intent. Without the telephony feature the splash opens ActivityConnect and finishes; with it, it
 * opens ActivityChannels.
 */
package com.raldelix.appfabflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;
import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;
import com.raldelix.appfabflix.firstpage.SplashScreenActivity;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs A1 and A4: the launcher's splash screen routes to the next screen; the connect tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when no activity was started, so callers can assert that none was.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SplashScreenActivity startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TextView version = splash.findViewById(R.id.versionNameTextView);
        assertTrue(version.getText().toString(),
                version.getText().toString().matches("©\\d{4} Appfab flix , v1\\.0"));
        // Nothing may be started before the looper runs, so the routing is posted to the main
        // looper rather than done during setup.
        assertEquals(null, nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void tvWithoutSourceOpensConnect() {
        SplashScreenActivity splash = startSplash();
        assertEquals(ActivityConnect.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void phoneOpensChannels() {
        // Declares the telephony feature on the package manager; this is the only difference from
        // tvWithoutSourceOpensConnect, and it changes the expected screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.telephony", true);
        startSplash();
        assertEquals(ActivityChannels.class.getName(), nextScreen());
    }

    @Test
    public void connectTilesOpenTheirScreens() {
        ActivityConnect connect = Robolectric.buildActivity(ActivityConnect.class).setup().get();
        int[] tiles = {R.id.m3uLinearBtn, R.id.xtreamApiLinearBtn, R.id.stalkerLinearBtn};
        Class<?>[] screens = {ActivityConnectM3U.class, ActivityConnectAPI.class, ActivityConnectMacStalker.class};
        // tiles and screens pair by index. nextScreen consumes each intent, so every click's
        // intent is read on its own.
        for (int i = 0; i < tiles.length; i++) {
            connect.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen());
        }
    }
}
