package app.dispatch3;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromePermissionClient extends WebChromeClient {
    /** The page that the activity opened. */
    private final String pageUrl;

    public WebChromePermissionClient(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // Grant what the opened page's own origin asks for; any other origin, such as an embedded
        // frame, is denied
        if (String.valueOf(request.getOrigin().getHost()).equals(Uri.parse(pageUrl).getHost())) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
        request.getResources();
    }
}
