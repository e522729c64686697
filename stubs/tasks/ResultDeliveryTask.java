// Stand-in for the androidx.core RequestExecutor reply runnable (kind 20 hands a result to its
// consumer), as posted by app.dispatch2.DispatchTask kind 10.
package tasks;

public class ResultDeliveryTask implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object result;
    public final boolean flag;

    public ResultDeliveryTask(Object listener, int kind, Object result, boolean flag) {
        this.listener = listener;
        this.kind = kind;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
