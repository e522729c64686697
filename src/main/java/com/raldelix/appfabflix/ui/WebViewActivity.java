/*
 * Opens a page whose address and title come from the launching intent. onCreate sets up the
 * toolbar and a progress dialog the user cannot cancel. When is_live_teaching is set it hands off
 * to loadWhenConnected; otherwise it configures the WebView and loads the address either directly
 * or through the Google Drive viewer. loadWhenConnected loads only while a network is active, and
 * otherwise dismisses the dialog and shows a toast. The back key steps through WebView history
 * before closing, and a granted result for request 1001 retries loadWhenConnected.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch3.WebViewLoadClient;

import app.dispatch3.WebChromePermissionClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.helpers.InAppWebViewClient;

import base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public String url;
    public Toolbar toolbar;
    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate and used as the Context for the dialog, toast and connectivity
     * lookup, so loadWhenConnected needs onCreate to have run first.
     */
    public WebViewActivity activity;
    public boolean isLiveTeaching;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.activity = this;
        Intent intent = getIntent();
        // Read under the key url_adress; the non-live path calls url.contains, so that path needs
        // this extra to be present.
        this.url = intent.getStringExtra("url_adress");
        String pageTitle = intent.getStringExtra("title");
        boolean isAboutUs = intent.getBooleanExtra("is_dpf", false);
        intent.getBooleanExtra("is_from_register", false);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setTitle(pageTitle);
        // In this class, only the offline branch of loadWhenConnected dismisses this dialog.
        this.progressDialog = ProgressDialog.show(this.activity, "Loading", "Please wait...", true);
        this.progressDialog.setCancelable(false);
        this.isLiveTeaching = intent.getBooleanExtra("is_live_teaching", false);
        this.webView = (WebView) findViewById(R.id.webView1);

        if (this.isLiveTeaching) {
            loadWhenConnected();
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new InAppWebViewClient());
        // A WebView holds one client, so this replaces the InAppWebViewClient set on the line
        // before.
        webView.setWebViewClient(new WebViewLoadClient(this, 0));
        boolean disclaim = url.contains("disclaim");
        // Documents are shown through the Google Drive viewer, everything else directly
        if ((disclaim && !isAboutUs) || (!isAboutUs && !url.contains(".pdf"))) {
            webView.loadUrl(url);
        } else {
            this.webView.loadUrl(App.route("http://drive.google.com/viewerng/viewer?embedded=true&url=" + url));
        }
    }
    /**
     * Configures the WebView for live pages and loads url only when the active network is
     * connected or connecting. Setup covers JavaScript, DOM storage, zoom without on-screen
     * controls, media playback without a user gesture and third-party cookies.
     */
    public final void loadWhenConnected() {

        ConnectivityManager connMgr = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                WebView myWebView = webView;
                WebSettings webSettings = myWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                // Remote debugging is turned on only when the app is built debuggable.
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                myWebView.setWebViewClient(new WebViewClient());
                CookieManager.getInstance().setAcceptThirdPartyCookies(myWebView,true);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setInitialScale(1);
                webView.setWebChromeClient(new WebChromePermissionClient(this.url));
                // Replaces the plain WebViewClient set above, so the WebViewLoadClient created
                // with 1 handles this page.
                webView.setWebViewClient(new WebViewLoadClient(this, 1));
                webView.loadUrl(this.url);

                return;
            }
        } else webView.setVisibility(View.INVISIBLE);
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "Connect to Internet and Refresh Again", Toast.LENGTH_LONG).show();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press is handled here; every other key event goes to the superclass.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar up button enabled in onCreate; after finish
        // the event still passes to the superclass.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected( item);
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED;
                // case 1001 then falls into default, which just returns.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                    loadWhenConnected();
                }

            default:
                return;
        }
    }
}
