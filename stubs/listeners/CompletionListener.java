// Stand-in for Volley's Response.ErrorListener under the made-up name listeners.CompletionListener:
// onComplete(error) = onErrorResponse (app.playlist3.CredentialsCallback).
package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface CompletionListener extends Response.ErrorListener {
    void onComplete(ErrorInfo error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onComplete(new ErrorInfo(error));
    }
}
