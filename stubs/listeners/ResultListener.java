// Stand-in for Volley's Response.Listener under the made-up name listeners.ResultListener:
// onResult(response) = onResponse (app.playlist3.CredentialsCallback).
package listeners;

import com.android.volley.Response;

public interface ResultListener extends Response.Listener<Object> {
    void onResult(Object response);

    @Override
    default void onResponse(Object response) {
        onResult(response);
    }
}
