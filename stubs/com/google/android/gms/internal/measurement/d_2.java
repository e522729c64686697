// Stand-in for an internal class of play-services-measurement (EES, the event editing engine),
// R8-renamed; only what app.dispatch2.DispatchTask kind 2 uses.
package com.google.android.gms.internal.measurement;

import java.util.Map;

// EES event: name, timestamp, parameters.
public class d_2 {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public d_2(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
