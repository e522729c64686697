// Stand-in for the datatransport LogEventDropped.Reason (transport-runtime 3.1+). Only the values
// MultiCallback names.
package app.drops;

public enum EventDropReason {
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD
}
