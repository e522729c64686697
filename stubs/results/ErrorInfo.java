// Stand-in for Volley's VolleyError under the name app.net.Dispatcher uses: wraps the error Volley
// reports (see results.ResultListener).
package results;

import com.android.volley.VolleyError;

public class ErrorInfo extends VolleyError {
    public ErrorInfo(Throwable cause) {
        super(cause);
    }

    public static ErrorInfo of(VolleyError error) {
        return error instanceof ErrorInfo ? (ErrorInfo) error : new ErrorInfo(error);
    }
}
