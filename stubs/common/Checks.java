// Stand-in for GMS Preconditions (com.google.android.gms.common.internal.Preconditions), as used
// by app.dispatch2.DispatchTask.
package common;

/**
 * Throws on null or empty input; otherwise returns the argument unchanged.
 */
public final class Checks {
    private Checks() {
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
