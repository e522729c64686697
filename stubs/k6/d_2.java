// Stand-in for the private state of okio.AsyncTimeout under its R8 name, as the Watchdog copy
// (imaging.NamedThread kind 2) reads it: h = the queue lock, l = the queue head; k() = timedOut.
package k6;

import java.util.concurrent.locks.ReentrantLock;

public class d_2 extends okio.Timeout {
    public static final ReentrantLock h = new ReentrantLock();
    public static d_2 l;

    public void k() {
    }
}
