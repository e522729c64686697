// Stand-in for com.android.volley.VolleyError as the delivery runnable hands it on
// (app.dispatch2.DispatchTask default kind).
package http;

public class RequestError extends Exception {
}
