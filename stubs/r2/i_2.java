// Stand-in for Volley's com.android.volley.Request under its R8 name, with the private state the
// code reads under its letters: f = url, d = method, J.a = the retry policy's timeout (ms);
// e() = getBody, h() = getPostBody, f() = getBodyContentType.
package r2;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

public abstract class i_2 extends Request<Object> {
    public final String f;
    public final int d;
    public final Policy J;

    public i_2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.f = url;
        this.d = method;
        this.J = new Policy(getTimeoutMs());
    }

    /** Response delivery as in Volley's ExecutorDelivery: i = the request lock, I = delivered. */
    public final Object i = new Object();
    public boolean I;

    /** a(tag) = addMarker. */
    public void a(String tag) {
        addMarker(tag);
    }

    /** Hands a parsed result to the request's listener (deliverResponse). */
    public void deliver(Object result) {
        deliverResponse(result);
    }

    public byte[] e() throws AuthFailureError {
        return getBody();
    }

    @SuppressWarnings("deprecation")
    public byte[] h() throws AuthFailureError {
        return getPostBody();
    }

    public String f() {
        return getBodyContentType();
    }

    /** The retry policy as read by HurlStack: a = current timeout in ms. */
    public static final class Policy {
        public final int a;

        public Policy(int timeoutMs) {
            this.a = timeoutMs;
        }
    }
}
