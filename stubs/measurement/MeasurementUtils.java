// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    public static Map<String, Object> toParameterMap(Bundle bundle, boolean includeLists) {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static EventParcel toEvent(Object event) {
        return new EventParcel(String.valueOf(event), null, "app", 0L);
    }
}
