// Stand-in for RxAndroid's AndroidSchedulers under the made-up name app.rxui.UiSchedulers:
// mainThread() = AndroidSchedulers.mainThread().
package app.rxui;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
