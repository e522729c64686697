// Stand-in for OkHttp's internal okhttp3.internal.concurrent.Task (queue = info), as used by
// dispatch3.TaskRunnable kind 13.
package tasks;

public class QueuedTask {
    public TaskQueue info;
}
