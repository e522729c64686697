// Stand-in for Volley's VolleyError under the made-up name network.ErrorInfo (the error handed to
// network.ResultListener.onImageReady).
package network;

import com.android.volley.VolleyError;

public class ErrorInfo extends VolleyError {
    public final VolleyError cause;

    public ErrorInfo(VolleyError cause) {
        super(cause);
        this.cause = cause;
    }
}
