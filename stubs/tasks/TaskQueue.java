// Stand-in for OkHttp's internal TaskRunner (okhttp3.internal.concurrent), as its worker runnable
// uses it in dispatch3.TaskRunnable kind 13: nextTask(), runTask(), the backend's executor, logger.
package tasks;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public Backend backend = new Backend();

    public QueuedTask nextTask() {
        return null;
    }

    public static void runTask(TaskQueue queue, QueuedTask task) {
    }

    public static class Backend {
        public Executor executor;
    }
}
