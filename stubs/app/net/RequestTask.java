// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class RequestTask implements Runnable {
    public final ServiceClient client;
    public final Request request;
    public final int kind;

    public RequestTask(ServiceClient client, Request request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
