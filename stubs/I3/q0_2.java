// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement: g() = analytics
// enabled, l() = the session logger with t()).
package I3;

public class q0_2 {
    public boolean g() {
        return false;
    }

    public Session l() {
        return new Session();
    }

    public static class Session {
        public void t() {
        }

        /** r() = the app id. */
        public String r() {
            return "";
        }
    }

    /** o = the feature-flag config: v(appId, flag) = is the flag on (all off here). */
    public final Config o = new Config();

    public static class Config {
        public boolean v(String appId, w_2 flag) {
            return false;
        }
    }
}
