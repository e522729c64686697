// Stand-in for RxJava's Schedulers.io() under the made-up name schedulers.IoScheduler.SCHEDULER
// (RegistrationLogin).
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoScheduler {
    public static final Scheduler SCHEDULER = Schedulers.io();

    private IoScheduler() {
    }
}
