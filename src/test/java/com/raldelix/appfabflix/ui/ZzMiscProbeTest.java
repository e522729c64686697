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
public class ZzMiscProbeTest {
    @Test
    public void all() throws Exception {
        String[] names = {"players.ActivityMultiView","ui.SearchActivity","settings.SettingsActivity","ui.SettingsPageActivity","tv.ui.LanguageSelectionActivity","ui.WebViewActivity","ui.AboutUsActivity","ui.HelpActivity","firstpage.AboutActivity","ui.RatingsActivity","ui.NotificationPageActivity"};
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            try {
                Class c = Class.forName("com.raldelix.appfabflix." + n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                if (n.equals("ui.WebViewActivity")) i.putExtra("url_adress", "http://127.0.0.1:1/x");
                Robolectric.buildActivity(c, i).setup();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                sb.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement[] st = r.getStackTrace();
                String where = "";
                for (StackTraceElement e : st) if (e.getClassName().startsWith("com.raldelix") || !e.getClassName().startsWith("android") && !e.getClassName().startsWith("org.") && !e.getClassName().startsWith("java")) { where += e.toString()+" | "; if (where.length()>400) break; }
                sb.append("FAIL ").append(n).append(": ").append(r).append(" @ ").append(where).append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
