// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp RealConnectionPool, internal).
package pool;

import java.util.concurrent.ConcurrentLinkedQueue;

import cleanup.CleanupTask;

public class ConnectionPoolState {
    public int maxIdleConnections;
    public long keepAliveDurationNs;
    public Object cleanupQueue;
    public CleanupTask cleanupTask;
    public ConcurrentLinkedQueue<Object> connections;
}
