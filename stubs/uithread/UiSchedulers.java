// Stand-in for RxAndroid's AndroidSchedulers under the made-up name uithread.UiSchedulers:
// main() = AndroidSchedulers.mainThread().
package uithread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
