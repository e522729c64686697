/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into that same view, and
 * returning true stops the system from handling it.
 */
package com.raldelix.appfabflix.helpers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    static {
        InAppWebViewClient.class.getSimpleName().concat("appacademia");
    }
}
