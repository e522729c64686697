// Stand-in for RxJava's io.reactivex.plugins.RxJavaPlugins under its R8 name: n(error) = onError.
package f6;

import io.reactivex.plugins.RxJavaPlugins;

public final class d_2 {
    private d_2() {
    }

    public static void n(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** z(error) = Exceptions.throwIfFatal. */
    public static void z(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }
}
