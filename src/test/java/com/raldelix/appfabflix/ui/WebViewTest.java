package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job I3: the web viewer loads a page, a PDF through the viewer, a live page; Back walks the history. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static WebViewActivity open(String url, boolean pdf, boolean live) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url_adress", url).putExtra("title", "Help").putExtra("is_dpf", pdf)
                .putExtra("is_live_teaching", live);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pagesPdfLiveAndBack() {
        StubServer server = StubServer.start(0);
        System.setProperty("appfabflix.services", server.baseUrl());
        try {
            String page = server.baseUrl() + "/help.html";
            WebViewActivity web = open(page, false, false);
            assertEquals("Help", web.getSupportActionBar().getTitle());
            assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());

            String pdf = server.baseUrl() + "/guide.pdf";
            assertEquals(server.baseUrl() + "/drive.google.com/viewerng/viewer?embedded=true&url=" + pdf,
                    shadowOf(open(pdf, true, false).webView).getLastLoadedUrl());

            assertEquals(page, shadowOf(open(page, false, true).webView).getLastLoadedUrl());

            // The user followed a link: two pages in the history.
            shadowOf(web.webView).pushEntryToHistory(page);
            shadowOf(web.webView).pushEntryToHistory(server.baseUrl() + "/second.html");
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertFalse(web.isFinishing());
            assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
            web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(web.isFinishing());
        } finally {
            System.clearProperty("appfabflix.services");
            server.stop();
        }
    }
}
