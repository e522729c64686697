/*
 * WebViewClient for WebViewActivity whose behaviour is chosen by clientType; both behaviours drive
 * activity.progressDialog. Type 0 stops every navigation the page starts, showing the dialog and
 * closing it at once. Any other type loads the URL in the same WebView and keeps the dialog up
 * until onPageFinished closes it.
 */
package app.dispatch3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldelix.appfabflix.ui.WebViewActivity;

public class WebViewLoadClient extends WebViewClient {
    public final int clientType;
    public final WebViewActivity activity;

    public WebViewLoadClient(WebViewActivity activity, int clientType) {
        super();
        this.clientType = clientType;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (clientType) {
            case 0:
                activity.progressDialog.show();
                activity.progressDialog.dismiss();
                return true;
            default:
                activity.progressDialog.show();
                // Loading the URL here and returning true keeps the navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        switch (clientType) {
            case 0:
                activity.progressDialog.dismiss();
                break;
            default:
                super.onPageFinished(view, url);
                activity.progressDialog.dismiss();
                break;
        }
    }
}
