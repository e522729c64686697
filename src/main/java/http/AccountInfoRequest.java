/*
 * A Volley GET whose response body is turned into a string, cached according to the response
 * headers and handed to the listener on success. Failures go to the error listener passed to the
 * constructor.
 */
package http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/**
 * GET of an Xtream panel's account info (player_api.php?username=&password=); the answer is handed
 * on as text (PlaylistLoader.fetchAccountInfo, app.playlist3.CredentialsCallback).
 */
public final class AccountInfoRequest extends Request<String> {
    private final Response.Listener<Object> listener;

    public AccountInfoRequest(String url, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bytes are always decoded as UTF-8, whatever charset the server declares.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // With a null listener the answer is dropped without error.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
