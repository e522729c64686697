package com.raldelix.appfabflix;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.firstpage.SplashScreenActivity;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import state.AppState;
import stubserver.StubServer;

/**
 * A walk by touch from the launcher on a 360 by 740 dp phone: every control it touches or reads
 * must be on the screen, larger than 0 px and reached by the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port")
public class PhoneWalkTest {

    private static Activity next() throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Fails when the view is hidden, 0 px or not whole on its window. */
    private static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }

    /** Touches the middle of the view through its window, as a finger does. */
    private static void tap(View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View firstRow(Activity screen, int listId) throws Exception {
        waitFor(() -> ((RecyclerView) screen.findViewById(listId)).getChildCount() > 0);
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(0);
    }

    /** The row of the list that shows the given words, once the list holds it. */
    private static View row(Activity screen, int listId, String words) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            RecyclerView list = screen.findViewById(listId);
            for (int i = 0; i < list.getChildCount() && found.isEmpty(); i++) {
                list.getChildAt(i).findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    found.set(0, list.getChildAt(i));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void phoneWalkFromTheLauncherReachesEveryTouchedControl() throws Exception {
        AppState.currentEntry = null;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.telephony", true);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity empty = next();

        // No source yet: each add button opens its dialog, whose fields and buttons all show.
        int[] adds = {R.id.btn_positive, R.id.btn_add_xtream, R.id.btn_add_portal};
        int[][] fields = {
                {R.id.input_name, R.id.input_link, R.id.lyt_save, R.id.btn_negative},
                {R.id.input_name, R.id.input_link, R.id.input_username, R.id.input_password, R.id.lyt_save,
                        R.id.btn_positive, R.id.btn_negative},
                {R.id.input_name, R.id.input_link, R.id.input_mac, R.id.lyt_save, R.id.btn_positive}};
        for (int i = 0; i < adds.length; i++) {
            tap(empty.findViewById(adds[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int field : fields[i]) {
                assertOnScreen(dialog.findViewById(field));
            }
            tap(dialog.findViewById(R.id.lyt_cancel));
            if (dialog.isShowing()) {
                // The portal dialog's close row takes focus on the first touch, as its code asks.
                tap(dialog.findViewById(R.id.lyt_cancel));
            }
            assertFalse(dialog.isShowing());
        }

        // A source imported: a live channel opens the phone player, a movie its details.
        StubServer server = XtreamSeed.start();
        try {
            Activity home = Robolectric.buildActivity(empty.getClass()).setup().get();
            // The import order varies; an adult channel asks for a code first, so the walk plays a news one.
            tap(row(home, R.id.recyclerView, "News One"));
            Activity player = next();
            assertEquals(ActivityPlayerWithPlayListPhone.class, player.getClass());
            for (int control : new int[] {R.id.category_spinner, R.id.image_settings, R.id.channelName}) {
                assertOnScreen(player.findViewById(control));
            }
            tap(firstRow(player, R.id.channelList));
            // The player asks for the notification permission as it starts; that request comes first.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap(player.findViewById(R.id.btn_external_player));
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

            View liveRow = firstRow(home, R.id.recyclerView);
            tap(home.findViewById(R.id.nav_vod));
            waitFor(() -> firstRow(home, R.id.recyclerView) != liveRow && !liveRow.isAttachedToWindow());
            tap(firstRow(home, R.id.recyclerView));
            assertEquals(AboutMovieActivity.class, next().getClass());
        } finally {
            server.stop();
        }
    }
}
