// Stand-in for the datatransport EventInternal.Builder (adds metadata, builds the event). Only
// what MultiCallback uses.
package app.events;

public class MetadataBuilder {
    public MetadataBuilder add(String name, String value) {
        return this;
    }

    public EventAttributes build() {
        return new EventAttributes();
    }
}
