/*
 * Feeds data messages through MyFirebaseMessagingService and checks what open screens show. push
 * wraps a payload in a Bundle as a message from /topics/update, hands it to a newly created
 * service and drains the main looper so posted UI work runs. The first test expects the update
 * toast on the player screen and then on the category picker, and no toast for a payload that is
 * not JSON. The second test sends ACTION_TIME_TICK and expects both screens' time views to be
 * rewritten.
 */
package com.raldelix.appfabflix.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.raldelix.appfabflix.players.ActivityMultiView;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivitySelectCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs J1 and J2: an update push reaches the open player screen; the screens' clocks tick. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void push(String payload) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/update");
        // The data key carries the JSON text that the service parses.
        bundle.putString("data", payload);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        // Toasts posted to the main thread only appear once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updatePushShowsNoticeOnOpenScreens() {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), ActivityPlayerWithPlayList.class).putExtra("typ", "live");
        ActivityController<ActivityPlayerWithPlayList> player = Robolectric.buildActivity(ActivityPlayerWithPlayList.class, live).setup();
        push("{\"payload\":{\"isUpdateAvailable\":\"1\",\"UpdateName\":\"1\"}}");
        assertEquals("New Update Available!", ShadowToast.getTextOfLatestToast());
        // The player is torn down first, so only the picker is open for the next pushes.
        player.pause().stop().destroy();

        // Without the reset, the first toast would make the null check below fail.
        ShadowToast.reset();
        ActivitySelectCategory picker = Robolectric.buildActivity(ActivitySelectCategory.class).setup().get();
        // A payload that is not JSON must give no toast and must not throw out of
        // onMessageReceived.
        push("not json");
        assertNull(ShadowToast.getTextOfLatestToast());
        push("{\"payload\":{\"isUpdateAvailable\":\"1\",\"UpdateName\":\"2\"}}");
        assertEquals("New Update Available!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clocksFollowTheTimeTick() {
        ActivityMultiView multi = Robolectric.buildActivity(ActivityMultiView.class).setup().get();
        ActivityPlayerWithPlayList player = Robolectric.buildActivity(ActivityPlayerWithPlayList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPlayerWithPlayList.class).putExtra("typ", "live")).setup().get();
        // Both texts are cleared first, so a match can only come from the tick.
        multi.timeText.setText("");
        player.timeView.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        // Matches two digits, a colon, two digits, a space and a non-space word, as in "09:41 AM".
        assertTrue(multi.timeText.getText().toString(), multi.timeText.getText().toString().matches("\\d\\d:\\d\\d \\S+"));
        assertTrue(player.timeView.getText().toString().matches("\\d\\d:\\d\\d \\S+"));
    }
}
