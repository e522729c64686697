// Stand-in for Volley's Response.ErrorListener under the made-up name network.ResultListener:
// onImageReady(error) = onErrorResponse (NetworkImageView's error path, app.playlist.PlaylistLoader).
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResultListener extends Response.ErrorListener {
    void onImageReady(ErrorInfo error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onImageReady(new ErrorInfo(error));
    }
}
