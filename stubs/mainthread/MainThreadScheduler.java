// Stand-in for RxAndroid's AndroidSchedulers under the made-up name
// mainthread.MainThreadScheduler: get() = AndroidSchedulers.mainThread() (RegistrationLogin).
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
