// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Component {
    private final Logger logger = new Logger();

    public Logger logger() {
        return logger;
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }
}
