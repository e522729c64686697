// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (RxJava ObjectHelper.requireNonNull).
package rxutil;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
