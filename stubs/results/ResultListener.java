// Stand-in for Volley's Response.ErrorListener under the name app.net.Dispatcher uses:
// onEvent(error) = onErrorResponse(error).
package results;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResultListener extends Response.ErrorListener {
    void onEvent(ErrorInfo error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onEvent(ErrorInfo.of(error));
    }
}
