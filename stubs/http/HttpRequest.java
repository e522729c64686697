// Stand-in for com.android.volley.Request as Volley's ExecutorDelivery runnable uses it (finish,
// deliverResponse and mLock are not public there); app.dispatch2.DispatchTask default kind.
package http;

public class HttpRequest {
    public final Object lock = new Object();
    public ErrorListener errorListener;
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public void finish(String tag) {
    }

    public void addMarker(String tag) {
    }

    public void deliverResponse(Object response) {
    }

    public interface ErrorListener {
        void onError(RequestError error);
    }
}
