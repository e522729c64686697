// Stand-in for the GMS WakeLock wrapper (com.google.android.gms.stats.WakeLock) whose timeout
// runnable R8 merged into app.dispatch.DelayedTask kind 20.
package locks;

public class ReleasableLock {
    public final Object lock = new Object();
    public String tag;
    public int count;

    public boolean isHeld() {
        return count > 0;
    }

    public void release() {
        if (count > 0) {
            count--;
        }
    }

    public void releaseRemaining() {
        count = 0;
    }
}
