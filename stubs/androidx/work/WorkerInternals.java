// Access to the package-private result future of androidx.work.Worker, for the startWork body R8
// merged into app.dispatch.DelayedTask kind 23.
package androidx.work;

public final class WorkerInternals {
    private WorkerInternals() {
    }

    public static void set(Worker worker, ListenableWorker.Result result) {
        worker.mFuture.set(result);
    }

    public static void setException(Worker worker, Throwable error) {
        worker.mFuture.setException(error);
    }
}
