// Stand-in for RxJava's Schedulers under its R8 name m5.e_2: c = Schedulers.io().
package m5;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class e_2 {
    public static final Scheduler c = Schedulers.io();

    private e_2() {
    }
}
