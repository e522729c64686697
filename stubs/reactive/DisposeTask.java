// Stand-in for an RxJava internal runnable that disposes a resource (dispatch3.TaskRunnable kind 9).
package reactive;

import io.reactivex.disposables.Disposable;

public class DisposeTask {
    public Disposable disposable;
}
