/*
 * Thread whose run behaviour is chosen by the constructor used and recorded in kind. Runnable-only
 * threads (kind 0) run their task at background priority, and name plus runnable threads (kind 1)
 * run it unchanged. Name-only threads (kind 2) drain nodes from I3.A_2.k() under the k6.d_2.h
 * lock. Group plus name threads (kind 3) sit in wait at lowest priority until interrupted.
 */
package imaging;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

public final class NamedThread extends Thread {
    public final int kind;

    public NamedThread(String s) {
        super(s);
        kind = 2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                super.run();
                break;
            case 2:
                // Handles the nodes handed out by I3.A_2.k() until it returns the list head.
                while (true) {
                    // An interrupt is swallowed and the outer loop starts again, so for kind 2
                    // only the k6.d_2.l return ends the thread.
                    try {
                        while (true) {
                            ReentrantLock watchdogLock = k6.d_2.h;
                            ReentrantLock watchdogLock2 = k6.d_2.h;
                            watchdogLock2.lock();
                            k6.d_2 node;
                            try {
                                node = I3.A_2.k();
                                // When k() returns the stored l node, the field is cleared under
                                // the lock and the thread exits.
                                if (node == k6.d_2.l) {
                                    k6.d_2.l = null;
                                    return;
                                }
                            } finally {
                                watchdogLock2.unlock();
                            }
                            // The node is processed after the lock is released. A null result just
                            // loops back for another call.
                            if (node != null) {
                                node.k();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 3:
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                // Waiting on its own monitor releases it. notify or a spurious wakeup only loops
                // back into wait, so only an interrupt reaches the break.
                synchronized(this) {
                    try {
                        while (true) {
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                break;

            default:
                super.run();
        }

    }


    public NamedThread(String name, Runnable runnable) {
        super(runnable, name);
        kind = 1;
    }

    public NamedThread(Runnable runnable) {
        super(runnable);
        kind = 0;
    }

    public NamedThread(ThreadGroup group, String name) {
        super(group, name);
        kind = 3;
    }
}
