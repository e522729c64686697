/*
 * Drives the phone home screen over imported stub data. It switches to the VOD tab, waits for a
 * category list to show rows, clicks the first row and expects AboutMovieActivity to start with an
 * IMDb id beginning with "tt".
 */
package app.browse2;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.players.AboutMovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job E2: phone home → movies tab → a category's entries → a movie opens its details with the looked-up id. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBrowseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Makes the package manager report telephony before anything starts, so feature checks
        // answer as they would on a phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.telephony", true);
        server = XtreamSeed.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void movieCategoryEntryOpensDetails() throws Exception {
        ActivityChannels home = Robolectric.buildActivity(ActivityChannels.class).setup().get();
        // Selecting the item goes through the bottom bar's selection listener, as a user tap
        // would.
        home.bottomNavigation.setSelectedItemId(R.id.nav_vod);
        CategoryFragment[] category = new CategoryFragment[1];
        // The category fragment is taken only once its list has laid out at least one row, because
        // the click below needs a row that is on screen.
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof CategoryFragment && ((CategoryFragment) f).recyclerView != null
                        && ((CategoryFragment) f).recyclerView.getChildCount() > 0) {
                    category[0] = (CategoryFragment) f;
                }
            }
            return category[0] != null;
        });
        View first = category[0].recyclerView.getChildAt(0);
        first.performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutMovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getStringExtra("imdbid").startsWith("tt"));
    }
}
