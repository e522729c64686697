// Stand-in for RxJava's Schedulers under the made-up name scheduling.WorkerSchedulers:
// BACKGROUND = Schedulers.io().
package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class WorkerSchedulers {
    public static final Scheduler BACKGROUND = Schedulers.io();

    private WorkerSchedulers() {
    }
}
