// Stand-in for RxJava's Schedulers under the made-up name schedulers.IoSchedulers:
// IO = Schedulers.io().
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoSchedulers {
    public static final Scheduler IO = Schedulers.io();

    private IoSchedulers() {
    }
}
