// Stand-in for GMS tasks' OnCanceledListener, as called by app.dispatch.DelayedTask kind 22.
package tasks;

public interface CancelListener {
    void onCanceled();
}
