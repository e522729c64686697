// Stand-in for RxJava's ObjectHelper as the obfuscated name M4.h_2: b = requireNonNull.
package M4;

import io.reactivex.internal.functions.ObjectHelper;

public final class h_2 {
    private h_2() {
    }

    public static Object b(Object value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
