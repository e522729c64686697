// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Logger {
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
    }
}
