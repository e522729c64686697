// Stand-in for an RxJava internal runnable that completes an observer and then disposes its
// resource (dispatch3.TaskRunnable kind 8).
package reactive;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class CompletionTask {
    public CompletableObserver observer;
    public Disposable disposable;
}
