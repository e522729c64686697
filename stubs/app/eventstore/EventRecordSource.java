// Stand-in for SQLiteEventStore.Function of datatransport (package-private in the library): one
// step run against the event database.
package app.eventstore;

public interface EventRecordSource {
    Object apply(Object input);
}
