package app.update;

import tasks.TaskCompleter;

/** A {@link Runnable}, which reports occurred {@link Exception}s via an instance of {@link TaskCompleter}. */
public abstract class ErrorReportingTask implements Runnable {

    public final TaskCompleter completer;

    /**
     * Without a completer, exceptions thrown by execute are swallowed.
     */
    public ErrorReportingTask() {
        completer = null;
    }

    public ErrorReportingTask(TaskCompleter taskCompleter) {
        this.completer = taskCompleter;
    }

    @Override
    public final void run() {
        // Only Exception is caught; Errors still propagate out of run.
        try {
            execute();
        } catch (Exception exception) {
            if (completer != null) {
                completer.setException(exception);
            }
        }
    }

    public abstract void execute();
}
