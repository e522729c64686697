// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Preferences {
    public final Engine engine;
    public final LongPreference installTime = new LongPreference();

    public Preferences(Engine engine) {
        this.engine = engine;
    }

    public void initialize() {
    }
}
