// Stand-in for okhttp3.OkHttpClient.Builder under the readable made-up name http.HttpSourceOptions
// (the EPG screens): the one option set is followRedirects, written as enabled or allowRedirects.
package http;

public class HttpSourceOptions {
    public boolean enabled = true;
    public boolean allowRedirects = true;
    /** followSslRedirects (MovieDetailActivityOld) and the cookie jar (the Stalker connect screens). */
    public boolean allowCrossProtocolRedirects = true;
    public okhttp3.CookieJar castLoader;
}
