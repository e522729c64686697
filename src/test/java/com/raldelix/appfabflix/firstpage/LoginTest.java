/*
 * Robolectric tests of LoginActivity and RegistrationLogin against a local server, whose base URL
 * reaches the app through the system property "appfabflix.services". The requests finish off the
 * main thread, so the helpers alternately idle the main looper and sleep 50 ms, for up to 200
 * rounds (about 10 s), until an activity is started or the expected toast shows. The tests check
 * the next screen, the phone number kept in settings and the server's request log.
 */
package com.raldelix.appfabflix.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job K1: login and registration against the app's backend (stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Set before any activity is built, so the app sends its login and registration calls to
        // this server.
        System.setProperty("appfabflix.services", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Cleared so that later tests do not point at a server that has already stopped.
        System.clearProperty("appfabflix.services");
        server.stop();
    }

    private static Intent awaitNextScreen() throws InterruptedException {
        // Returns null after about 10 s; callers then fail with a NullPointerException on
        // getComponent() instead of an assertion message.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static void awaitToast(String text) throws InterruptedException {
        // The loop ends as soon as the expected toast appears; on timeout, the assertion shows the
        // last toast actually seen.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameInput.setText(phone);
        login.passwordInput.setText(password);
        // This helper does not wait; callers decide whether a screen or a toast should follow.
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void loginStoresPhoneAndRestartsFromSplash() throws Exception {
        LoginActivity login = login("0600000001", "secret1");
        Intent next = awaitNextScreen();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0600000001", App.getInstance().getSettings().getPhoneNumber());
        assertTrue(login.isFinishing());
        // The whole log is the failure message, and the first logged request must be the login
        // call.
        assertTrue(server.requestLog().toString(), server.requestLog().get(0).endsWith("/api/login"));
    }

    @Test
    public void registerThenLoginScreen() throws Exception {
        RegistrationLogin reg = Robolectric.buildActivity(RegistrationLogin.class).setup().get();
        ((EditText) reg.findViewById(R.id.name)).setText("New Viewer");
        ((EditText) reg.findViewById(R.id.phonenumber)).setText("0611111111");
        ((EditText) reg.findViewById(R.id.password)).setText("pw12345");
        ((EditText) reg.findViewById(R.id.confirmpassword)).setText("pw12345");
        reg.findViewById(R.id.submitButton).performClick();
        Intent next = awaitNextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Registration stores the phone number locally before moving to the login screen.
        assertEquals("0611111111", App.getInstance().getSettings().getPhoneNumber());
        // the new account now signs in
        login("0611111111", "pw12345");
        // Reaching the splash screen with the new credentials shows the server kept the registered
        // account.
        assertEquals(SplashScreenActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void unknownCredentialsAndBadInputShowMessages() throws Exception {
        login("0600000001", "wrong");
        awaitToast("Sorry, we could not find your credentials, please register first");
        login("0600", "secret1");
        // The too-short phone number is refused at once, with no request, so the toast is read
        // without waiting.
        assertEquals("Phone invalid!", ShadowToast.getTextOfLatestToast());
        RegistrationLogin reg = Robolectric.buildActivity(RegistrationLogin.class).setup().get();
        reg.passwordInput.setText("a");
        reg.confirmPasswordInput.setText("b");
        reg.findViewById(R.id.submitButton).performClick();
        assertEquals("Password not identical!", ShadowToast.getTextOfLatestToast());
        // Only the first login, with the wrong password, reached the server; the short phone
        // number and the mismatched passwords were both refused in the app.
        assertEquals(1, server.requestLog().size());
    }
}
