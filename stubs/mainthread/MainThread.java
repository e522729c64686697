// Stand-in for RxAndroid's AndroidSchedulers under the made-up name mainthread.MainThread:
// scheduler() = AndroidSchedulers.mainThread() (app.playlist.PlaylistLoader).
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThread {
    private MainThread() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
