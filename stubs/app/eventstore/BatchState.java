// Stand-in for the datatransport EventStoreConfig (the load batch size). Only what MultiCallback
// reads.
package app.eventstore;

public class BatchState {
    public int limit = 200;
}
