// Stand-in for Firebase's direct executor (runs a task on the calling thread), as used by
// app.dispatch2.DispatchTask kind 19.
package messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static final Executor INSTANCE = Runnable::run;

    private DirectExecutor() {
    }
}
