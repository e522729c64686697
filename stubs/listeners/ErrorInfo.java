// Stand-in for Volley's VolleyError under the made-up name listeners.ErrorInfo (the error handed
// to listeners.CompletionListener.onComplete).
package listeners;

import com.android.volley.VolleyError;

public class ErrorInfo extends VolleyError {
    public ErrorInfo(VolleyError cause) {
        super(cause);
    }
}
