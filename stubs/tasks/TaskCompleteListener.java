// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (GMS OnCompleteListener).
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
