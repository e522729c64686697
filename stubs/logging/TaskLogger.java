// Stand-in for OkHttp's internal TaskLogger (okhttp3.internal.concurrent.TaskLoggerKt), as used by
// dispatch3.TaskRunnable kind 13.
package logging;

import tasks.QueuedTask;
import tasks.TaskQueue;

public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(QueuedTask task, TaskQueue queue, String message) {
        TaskQueue.logger.fine(message);
    }

    public static String formatDuration(long ns) {
        return (ns / 1000000L) + " ms";
    }
}
