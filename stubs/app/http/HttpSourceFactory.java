// Stand-in for okhttp3.OkHttpClient under the made-up name app.http.HttpSourceFactory: the client
// built from an app.http.HttpSourceOptions (OkHttpClient.Builder), with its cookie jar. It extends
// W5.OkHttpClient (a real OkHttpClient) because app.iptv.portal.PortalClient casts its target to it.
package app.http;

import okhttp3.OkHttpClient;

public class HttpSourceFactory extends W5.OkHttpClient {
    public HttpSourceFactory(HttpSourceOptions options) {
        super(options.castLoader != null
                ? new OkHttpClient.Builder().cookieJar(options.castLoader)
                : new OkHttpClient.Builder());
    }
}
