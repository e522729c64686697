// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement
// logEventInternal).
package I3;

import android.os.Bundle;

public class O0_2 {
    public void D(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }

    // The trigger-URI registration state (PlaylistWorker kind 3): d = the service, H = a
    // registration is running, I = the retry delay in seconds, J = the delayed retry, L = the
    // "background" retry flag; F() = the queued triggers, i() = the stored registered triggers,
    // k() = check on the worker thread, K() = process the queue, zzj() = the logger.
    public Object d = new q0_2();
    public boolean H;
    public int I = 1;
    public U0_2 J;
    public boolean L;
    private final java.util.ArrayDeque<Object> triggers = new java.util.ArrayDeque<>();
    private final Triggers registered = new Triggers();
    private final Q_2 log = new Q_2();

    public void k() {
    }

    public void K() {
    }

    public java.util.Queue<Object> F() {
        return triggers;
    }

    public Triggers i() {
        return registered;
    }

    public Q_2 zzj() {
        return log;
    }

    public static class Triggers {
        private android.util.SparseArray<Object> values = new android.util.SparseArray<>();

        public android.util.SparseArray u() {
            return values.clone();
        }

        public void o(android.util.SparseArray values) {
            this.values = values;
        }
    }
}
