// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp TaskRunner.INSTANCE, internal).
package scheduling;

public class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public Object newQueue() {
        return new Object();
    }
}
