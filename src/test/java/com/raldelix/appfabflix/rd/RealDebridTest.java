/*
 * Exercises the device-code sign-in on three screens against a stub server. The stub is reached
 * because the appfabflix.services system property points the app at it. signIn builds a screen,
 * waits for it to open the approval page in WebViewActivity, reads the user code the screen put on
 * the clipboard, approves that code on the stub over HTTP, and waits for a token in settings. The
 * tests then check the premium dialog for a free account, or, for a premium account, that
 * DebridActivity accepts the token and reports the premium state. Each test has to go through
 * signIn, because tearDown destroys the controller it stores.
 */
package com.raldelix.appfabflix.rd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Job K2: Real-Debrid device-code sign-in (phone, TV, links screens), premium check, debrid screen. */
@RunWith(RobolectricTestRunner.class)
public class RealDebridTest {
    private StubServer server;
    /**
     * Holds the controller of the screen signIn built; tearDown calls pause, stop and destroy on
     * it, so each test must call signIn first.
     */
    private org.robolectric.android.controller.ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        com.raldelix.appfabflix.firstpage.XtreamConnectTest.freshEventBus();
        server = StubServer.start(0);
        // The app takes its service base URL from this property, so the device page and API calls
        // go to the stub; tearDown clears it so other tests are not redirected.
        System.setProperty("appfabflix.services", server.baseUrl());
    }

    @After
    public void tearDown() {
        // deliver what is queued (EventBus's main-thread poster would stay stuck otherwise) and
        // unregister the screen from the app-wide EventBus
        shadowOf(Looper.getMainLooper()).idle();
        // Pause, stop and destroy run in that order so the screen goes through its full shutdown
        // lifecycle.
        screen.pause().stop().destroy();
        System.clearProperty("appfabflix.services");
        server.stop();
    }

    /**
     * Polls at most 300 times, each time advancing the main looper's clock by 100 ms and sleeping
     * 50 ms for background threads. That gives the condition 30 s of simulated time and at least
     * 15 s of real time. On failure, the request log becomes the assertion message, showing what
     * the screen asked of the stub.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // ok is assigned inside the loop condition, so the last check's result survives the loop
        // and needs no extra call.
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(server.requestLog().toString(), ok);
    }

    /** The screen asks for a device code, copies the user code and opens the approval page; the user approves. */
    private <T extends Activity> T signIn(Class<T> screen, String account) throws Exception {
        org.robolectric.android.controller.ActivityController<T> controller;
        // The screen asks for the code in onCreate and registers on the bus in onStart; the local
        // server can answer in between, so the bus is held until the screen has registered.
        synchronized (EventBus.getDefault()) {
            controller = Robolectric.buildActivity(screen).setup();
        }
        this.screen = controller;
        T activity = controller.get();
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        Intent[] page = new Intent[1];
        // Read from the application's shadow, so the page is found whichever context started it.
        await(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        // The approval page must be the stub's /device address, passed in the url_adress extra.
        assertEquals(server.baseUrl() + "/device", page[0].getStringExtra("url_adress"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The user code is read back from the primary clip's first item, which is where the screen
        // puts it.
        String userCode = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // This request approves the code for the named account on the stub, and the account
        // decides whether it counts as free or premium. The stream is drained so the request has
        // finished before the token is polled.
        try (InputStream in = new URL(server.baseUrl() + "/device?approve=1&code=" + userCode + "&account=" + account).openStream()) {
            in.readAllBytes();
        }
        // The screen stores the token in settings once the approval is seen, and that is what ends
        // the sign-in.
        await(() -> App.getInstance().getSettings().getRealDebridToken() != null);
        return activity;
    }

    @Test
    public void phoneSignInOfFreeAccountShowsPremiumDialog() throws Exception {
        RealDebridActivityPhone phone = signIn(RealDebridActivityPhone.class, "rd_free");
        // A free account must lead to the premium dialog, with its OK button present.
        await(() -> phone.premiumDialog != null && phone.premiumDialog.isShowing());
        assertNotNull(phone.premiumDialog.findViewById(R.id.rd_ok_button));
    }

    @Test
    public void tvSignInOfFreeAccountShowsPremiumDialog() throws Exception {
        RealDebridActivityTv tv = signIn(RealDebridActivityTv.class, "rd_free");
        await(() -> tv.premiumDialog != null && tv.premiumDialog.isShowing());
    }

    @Test
    public void linksScreenSignsInThenDebridScreenTestsTheKey() throws Exception {
        signIn(RealDebridLinksActivity.class, "rd_premium");
        // The user endpoint request is awaited so the links screen's sign-in work is done before
        // the token is read.
        await(() -> server.requestLog().toString().contains("/rest/1.0/user"));
        String token = App.getInstance().getSettings().getRealDebridToken();
        DebridActivity debrid = Robolectric.buildActivity(DebridActivity.class).setup().get();
        // Runs what DebridActivity queued during setup before its fields are used.
        shadowOf(Looper.getMainLooper()).idle();
        // The token from sign-in is entered as the API key; the first button must report the
        // connection at once, with no wait.
        debrid.apiKeyInput.setText(token);
        debrid.firstActionButton.performClick();
        assertEquals("Connected to Real-Debrid", debrid.statusText.getText().toString());
        // The third button's premium check goes through the stub, so its status text is awaited
        // rather than asserted at once.
        debrid.thirdActionButton.performClick();
        await(() -> debrid.statusText.getText().toString().equals("Real-Debrid: premium account"));
    }
}
