/*
 * Follows the Trakt sign-in through to the signed-in page. With the services base set,
 * ActivityTrakt starts WebViewActivity on an authorize URL under that base. A "PUSH" broadcast
 * carrying accessToken then gets the token stored, finishes the screen and restarts it. The
 * restarted screen starts nothing further and shows TraktMainFragment.
 */
package com.raldelix.appfabflix.trakt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fragments.TraktMainFragment;
import storage.PreferenceFactory;

/** Job K3: Trakt sign-in page in WebViewActivity, the token arriving by push, then the Trakt page. */
@RunWith(RobolectricTestRunner.class)
public class TraktTest {
    @After
    public void tearDown() {
        // Cleared even when the test fails, so later tests are not pointed at this base.
        System.clearProperty("appfabflix.services");
    }

    @Test
    public void signInPageThenTokenByPushOpensTraktPage() {
        // The base only has to show up as the prefix of the authorize URL checked below.
        System.setProperty("appfabflix.services", "http://127.0.0.1:9");
        Application app = RuntimeEnvironment.getApplication();
        ActivityTrakt trakt = Robolectric.buildActivity(ActivityTrakt.class).setup().get();
        // With no token stored, the screen starts the sign-in page during setup.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url_adress").startsWith("http://127.0.0.1:9/staging.trakt.tv/oauth/authorize?"));

        app.sendBroadcast(new Intent("PUSH").putExtra("accessToken", "trakt-token-1"));
        // The receiver runs on the main looper; after idling, the token must be in preferences and
        // the screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("trakt-token-1", PreferenceFactory.getPreferences(app).getString("accessToken", null));
        assertTrue(trakt.isFinishing());
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityTrakt.class.getName(), again.getComponent().getClassName());

        // Built from the restart intent, so this second screen starts with the token already
        // stored.
        ActivityTrakt signedIn = Robolectric.buildActivity(ActivityTrakt.class, again).setup().get();
        // A null here shows the signed-in screen opened no sign-in page.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(signedIn.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TraktMainFragment);
    }
}
