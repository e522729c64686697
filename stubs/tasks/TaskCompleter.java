// Stand-in for play-services-tasks' TaskCompletionSource under the name app.update
// .ErrorReportingTask uses: setException = trySetException on the wrapped source.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompleter {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setException(Exception exception) {
        source.trySetException(exception);
    }
}
