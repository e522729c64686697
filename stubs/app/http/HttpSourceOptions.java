// Stand-in for okhttp3.OkHttpClient.Builder under the made-up name app.http.HttpSourceOptions
// (dispatch3.ButtonClickHandler kind 1): castLoader = the cookie jar the client is built with.
package app.http;

import okhttp3.CookieJar;

public class HttpSourceOptions {
    public CookieJar castLoader;
}
