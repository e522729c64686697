// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import android.os.Bundle;

public class EventParcel {
    public final String name;
    public final Params params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, Params params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public static class Params {
        public Bundle bundle = new Bundle();

        public Bundle toBundle() {
            return new Bundle(bundle);
        }
    }
}
