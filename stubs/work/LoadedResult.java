// Stand-in for androidx.work.ListenableWorker.Result as WorkerWrapper keeps it (TaskRunnable kind 7).
package work;

public class LoadedResult {
}
