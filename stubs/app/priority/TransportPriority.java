// Stand-in for com.google.android.datatransport.Priority as the app's merged event store uses it.
package app.priority;

public enum TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
