// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp's named daemon thread factory, internal).
package netutil;

import java.util.concurrent.ThreadFactory;

public class NetThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "OkHttp Dispatcher");
        thread.setDaemon(false);
        return thread;
    }
}
