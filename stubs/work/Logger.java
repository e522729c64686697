// Stand-in for WorkManager's internal Logger (androidx.work.Logger.get() is restricted), as used by
// dispatch3.TaskRunnable kind 7.
package work;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }
}
