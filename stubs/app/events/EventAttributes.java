// Stand-in for the datatransport EventInternal (an event with its metadata). Only what
// MultiCallback uses.
package app.events;

public class EventAttributes {
    public MetadataBuilder newMetadataBuilder() {
        return new MetadataBuilder();
    }
}
