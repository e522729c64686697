// Stand-in for GMS tasks' cancel-listener completion (its lock and listener), as used by
// app.dispatch.DelayedTask kind 22.
package tasks;

public class CancelNotifier {
    public final Object lock = new Object();
    public Object listener;
}
