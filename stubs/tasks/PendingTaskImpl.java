// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (the GMS Task implementation's canceled flag).
package tasks;

public class PendingTaskImpl extends PendingTask {
    public boolean canceled;
}
