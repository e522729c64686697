package app.dispatch3;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromePermissionClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // Grant all requested permissions
        request.grant(request.getResources());
        request.getResources();
    }
}
