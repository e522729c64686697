// Stand-in for GMS Preconditions.checkNotNull, as merged into app.dispatch.DelayedTask kind 10.
package util;

public final class Guards {
    private Guards() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
