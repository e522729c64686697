// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement session
// manager and its preferences, logger and event logger).
package I3;

import android.os.Bundle;

/**
 * Keeps its state in plain fields: k, r and every log and event method do nothing, p always
 * returns false, and each getter returns the one object made with the instance.
 */
public class w1_2 {
    public Object d = new q0_2();
    private final Prefs prefs = new Prefs();
    private final Log log = new Log();
    private final Events events = new Events();

    public void k() {
    }

    public void r() {
    }

    public Prefs i() {
        return prefs;
    }

    public Log zzj() {
        return log;
    }

    public Events l() {
        return events;
    }

    public static class Prefs {
        public final Flag L = new Flag();
        public final LongValue P = new LongValue();
        public final LongValue Q = new LongValue();
        public final Text V = new Text();

        public boolean p(long time) {
            return false;
        }
    }

    public static class Flag {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static class LongValue {
        public long value;

        public void b(long value) {
            this.value = value;
        }
    }

    public static class Text {
        public String value;

        public String i() {
            return value;
        }
    }

    public static class Log {
        public final Channel M = new Channel();
    }

    public static class Channel {
        public void c(String message) {
        }

        public void b(Object value, String message) {
        }
    }

    public static class Events {
        public void r(long time, Object value, String origin, String name) {
        }

        public void C(String origin, String name, Bundle params, long time) {
        }
    }
}
