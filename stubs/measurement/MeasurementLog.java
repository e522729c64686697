// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

public class MeasurementLog {
    public final Channel error = new Channel();
    public final Channel warning = new Channel();
    public final Channel info = new Channel();
    public final Channel debug = new Channel();
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(String message, Object... args) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }
}
