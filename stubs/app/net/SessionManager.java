// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class SessionManager extends Component {
    public boolean wentToBackground;
    public Object container;
    public SessionTimer sessionTimer = new SessionTimer();
    private final Storage storage = new Storage();
    private final Tracker tracker = new Tracker();

    public Storage storage() {
        return storage;
    }

    public Tracker tracker() {
        return tracker;
    }

    public static class Storage {
        public final BooleanValue inBackground = new BooleanValue();
    }

    public static class BooleanValue {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
