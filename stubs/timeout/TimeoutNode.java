// Stand-in for the private state of okio.AsyncTimeout (okio 3.4+): the lock and condition of the
// watchdog queue, its head, the idle timeout, and each node's next/timeoutAt/state. Used by
// app.net.Dispatcher.enqueueTimeout / awaitTimedOut (a copy of AsyncTimeout's queue code).
package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

public class TimeoutNode extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static TimeoutNode head;

    public TimeoutNode next;
    public long timeoutAt;
    public int state;
}
