// Stand-in for Lottie's LottieTask internals (lottie 4.2.2): the result, the future and the two
// listener sets. MultiTaskRunnable kind 14.
package tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Future;

public class AsyncResultTask {
    public TaskResult result;
    public Future future;
    public final Set successListeners = new LinkedHashSet();
    public final Set failureListeners = new LinkedHashSet();

    /** Stand-in for LottieResult: a value or an exception. */
    public static class TaskResult {
        public Object value;
        public Throwable exception;
    }
}
