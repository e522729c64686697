// Stand-in for RxAndroid's AndroidSchedulers under its R8 name H4.b_2: a() = mainThread().
package H4;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    private b_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
