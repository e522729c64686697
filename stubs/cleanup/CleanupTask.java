// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp RealConnectionPool's cleanup task, internal).
package cleanup;

public class CleanupTask {
    public final Object pool;
    public final String name;
    public final int kind;

    public CleanupTask(Object pool, String name, int kind) {
        this.pool = pool;
        this.name = name;
        this.kind = kind;
    }
}
