package com.raldelix.appfabflix.ui;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZzSmokeOtherTest {
    @Test
    public void all() throws Exception {
        String[] names = {"firstpage.LoginActivity","firstpage.RegistrationLogin","rd.DebridActivity","rd.RealDebridLinksActivity","rd.RealDebridActivityPhone","rd.RealDebridActivityTv","trakt.ui.ActivityTrakt","new_movies.MainNewActivity","ui.ActivityAllMovies","ui.ActivityAllMoviesOld","ui.MainActivity","ui.MovieDetailActivityOld","ui.MainActivityNew","ui.PlayerActivity","ui.AddLinkActivities","ui.AddLinkAndShowChanelsActivities","firstpage.LandingPageActivity","movies.ui.MovieMainActivity","phone.ui.MainActivityPhone","series.SeriesDetailActivity","tv.ui.SeriesEpisodesActivity","players.MovieDetailActivity","players.CustomPlayerActivity"};
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            try {
                Class c = Class.forName("com.raldelix.appfabflix." + n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                sb.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement[] st = r.getStackTrace();
                String where = "";
                for (StackTraceElement e : st) if (e.getClassName().startsWith("com.raldelix")) { where = e.toString(); break; }
                sb.append("FAIL ").append(n).append(": ").append(r).append(" @ ").append(where).append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
