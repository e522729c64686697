// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (a GMS Task as kotlinx-coroutines-play-services awaits it).
package tasks;

public class PendingTask {
    public Exception exception;
    public Object result;

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }
}
