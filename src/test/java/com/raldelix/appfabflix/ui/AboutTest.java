/*
 * Drives four screens in one Robolectric test. The about screen's close button must start the
 * connect activity, and the help and about-us screens must finish on up navigation. The ratings
 * screen must thank the user by toast after a submit. The notification page must list what the
 * shared registry holds, so the registry is replaced before that page is built and cleared
 * afterwards.
 */
package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.AboutActivity;
import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.models.Notification;

import common.AppRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job I4: the about, help, rating and notification screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutHelpRatingsAndNotifications() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.btnClose.performClick();
        // The close click only records the started intent on the application shadow;
        // getNextStartedActivity pops it so its class name can be compared.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityConnect.class.getName(), next.getComponent().getClassName());

        for (Class<? extends androidx.appcompat.app.AppCompatActivity> page : java.util.List.of(HelpActivity.class, AboutUsActivity.class)) {
            androidx.appcompat.app.AppCompatActivity screen = Robolectric.buildActivity(page).setup().get();
            // Up navigation is expected to finish each screen without starting another, which is
            // what isFinishing checks.
            screen.onSupportNavigateUp();
            assertTrue(screen.isFinishing());
        }

        RatingsActivity ratings = Robolectric.buildActivity(RatingsActivity.class).setup().get();
        ratings.ratingBar.setRating(4f);
        ratings.commentInput.setText("Good");
        ratings.findViewById(R.id.btn_submit).performClick();
        assertEquals("Thank you for your review!", ShadowToast.getTextOfLatestToast());

        // The registry is replaced before the notification page is built so its adapter reads this
        // instance and its single seeded notification.
        AppRegistry.instance = new AppRegistry(28);
        AppRegistry.instance.notifications.add(new Notification("Update", "Version 2 is out"));
        NotificationPageActivity notes = Robolectric.buildActivity(NotificationPageActivity.class).setup().get();
        RecyclerView list = notes.recyclerView;
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) below needs these exact 800 by 600 specs.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        assertEquals(1, list.getAdapter().getItemCount());
        // The first child of the first row is expected to be the title text view.
        assertEquals("Update", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        // Clearing the static registry keeps the seeded notification out of later tests.
        AppRegistry.instance = null;
    }
}
