// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Initializer {
    public final Engine engine;

    public Initializer(Engine engine) {
        this.engine = engine;
    }
}
