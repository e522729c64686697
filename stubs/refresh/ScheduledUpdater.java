// Stand-in for a library updater whose posted runnable R8 merged into app.dispatch.DelayedTask
// kind 21 (pending flag, update()).
package refresh;

public class ScheduledUpdater {
    public boolean pending;

    public void update() {
    }
}
