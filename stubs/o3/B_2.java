// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS Preconditions.checkNotNull: i).
package o3;

public final class B_2 {
    private B_2() {
    }

    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
