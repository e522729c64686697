package app.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET request for a JSON object from an Xtream panel or another JSON API (short EPG, series info,
 * simple data table, movie details). The listener receives the parsed JSONObject; errors go to the
 * error listener.
 */
public final class EpgRequest extends JsonObjectRequest {

    public EpgRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, (JSONObject) null, (Response.Listener<JSONObject>) listener, errorListener);
    }
}
