// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public final class Flags {
    public static final Flag ORDERED_BACKGROUND_HANDLING = new Flag("ordered_background_handling", Boolean.FALSE);
    public static final Flag UPLOAD_ON_BACKGROUND = new Flag("upload_on_background", Boolean.FALSE);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("trigger_uri_max_age", Long.valueOf(0L));

    private Flags() {
    }
}
