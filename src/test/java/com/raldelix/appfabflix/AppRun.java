/*
 * Drives the app from its launcher intent through up to five screens under Robolectric with native
 * graphics. run starts a StubServer and puts its base URL in the appfabflix.services system
 * property before the splash activity is built. Each loop step passes the current activity to
 * show, which prints the activity's visible texts and writes a 1280 by 720 PNG. The step then
 * advances the main looper two seconds and builds whichever activity was started next; the walk
 * ends when none was started.
 */
package com.raldelix.appfabflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldelix.appfabflix.firstpage.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric the way the launcher does (README: "Start the app"), with the
 * stand-in server running, and prints each screen it reaches with its visible texts; a PNG of each
 * screen goes to target/screens/. Not a test: surefire runs it only when named with -Dtest=AppRun.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // Port 0 lets the server take any free port, so the address is only known through baseUrl.
        StubServer server = StubServer.start(0);
        System.out.println("stand-in server: " + server.baseUrl());
        // Set before the launch so that the first screen can already read it.
        System.setProperty("appfabflix.services", server.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Five steps cap the walk, so screens that keep starting one another still end the run.
        for (int step = 1; screen != null && step <= 5; step++) {
            show(step, screen);
            // Two seconds of looper time let delayed main-thread posts run, which is how a screen
            // gets to start the next one here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Robolectric only records the started intent, so the target class is loaded by name
            // and built with that same intent to keep its extras.
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void show(int step, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen " + step + ": " + screen.getClass().getName() + texts);
        // Drawing needs a size, so the decor view is measured and laid out by hand at exactly 1280
        // by 720. The file name starts with the step number, as in 2-<SimpleName>.png, so the
        // files sort in visiting order.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored, so an
        // existing folder is reused.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and an empty TextView adds nothing. Each text goes on its own indented,
     * quoted line under the screen line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n    \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
