// Stand-in for one datatransport event_metadata row (name, value). Only what MultiCallback uses.
package app.eventstore;

public class EventProperty {
    public final String name;
    public final String value;

    public EventProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
