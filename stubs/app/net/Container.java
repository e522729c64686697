// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Container {
    public Config config = new Config();
    public Utils utils = new Utils();
    public Tracker tracker = new Tracker();
    public Logger logger = new Logger();
    private final ServiceClient service = new ServiceClient();

    public ServiceClient getService() {
        return service;
    }

    public static void checkUtils(Utils utils) {
    }

    public static void checkTracker(Tracker tracker) {
    }

    public static void checkLogger(Logger logger) {
    }
}
