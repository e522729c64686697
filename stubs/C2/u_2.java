// Stand-in for Volley's ExecutorDelivery.ResponseDeliveryRunnable (private in Volley) under its R8
// name (kind 20 of a merged class): delivers a response to its request on the delivery executor,
// then runs the follow-up runnable (app.iptv.portal.PortalClient.deliverRequest).
package C2;

import com.android.volley.Response;

import r2.i_2;

public final class u_2 implements Runnable {
    private final i_2 request;
    private final int kind;
    private final Response<?> response;
    private final Runnable runnable;

    public u_2(i_2 request, int kind, Response<?> response, Runnable runnable) {
        this.request = request;
        this.kind = kind;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.request.isCanceled()) {
            this.request.a("canceled-at-delivery");
            return;
        }
        if (this.response.isSuccess()) {
            this.request.deliver(this.response.result);
        } else {
            this.request.deliverError(this.response.error);
        }
        this.request.a(this.response.intermediate ? "intermediate-response" : "done");
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
