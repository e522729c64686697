// Stand-in for okhttp3.OkHttpClient under the readable made-up name http.HttpSourceFactory: the
// client built from http.HttpSourceOptions (redirects followed when enabled and allowRedirects).
package http;

import okhttp3.OkHttpClient;

// A W5.OkHttpClient (an OkHttpClient), so that it can also be app.iptv.portal.PortalClient's client.
public class HttpSourceFactory extends W5.OkHttpClient {
    public HttpSourceFactory(HttpSourceOptions options) {
        super(builder(options));
    }

    private static OkHttpClient.Builder builder(HttpSourceOptions options) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(options.enabled && options.allowRedirects)
                .followSslRedirects(options.allowCrossProtocolRedirects);
        if (options.castLoader != null) {
            builder.cookieJar(options.castLoader);
        }
        return builder;
    }
}
