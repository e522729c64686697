// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

public final class EventNames {
    public static final String[] SOURCE_NAMES = new String[0];
    public static final String[] TARGET_NAMES = new String[0];

    private EventNames() {
    }

    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
