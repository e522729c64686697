// Stand-in for play-services-basement's priority-setting runnable wrapper (kind 1 as built by
// util.threads.NamedThreadFactory): sets the thread priority to 0, then runs the wrapped runnable.
package runnables;

import android.os.Process;

public final class LoggingRunnable implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public LoggingRunnable(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(0);
        runnable.run();
    }
}
