// Stand-in for okio.AsyncTimeout.Watchdog (private): the daemon thread started by
// app.net.Dispatcher.enqueueTimeout. Its loop is okio's, which this copy does not run.
package watchdog;

public class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }
}
