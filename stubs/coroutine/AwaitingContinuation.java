// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (kotlinx CancellableContinuation as Task.await resumes it).
package coroutine;

public class AwaitingContinuation {
    public void cancel(Throwable cause) {
    }

    public void resumeWith(Object result) {
    }
}
