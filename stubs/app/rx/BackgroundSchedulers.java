// Stand-in for RxJava's Schedulers under the made-up name app.rx.BackgroundSchedulers:
// io = Schedulers.io().
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io();

    private BackgroundSchedulers() {
    }
}
