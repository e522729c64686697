// Stand-in for Room's RoomSQLiteQuery/SimpleSQLiteQuery as built by the invalidation tracker
// (SQL, argument count, read-only flag). MultiTaskRunnable kind 26.
package queries;

public class RawQuery {
    public final String sql;
    public final int argCount;
    public final boolean readOnly;

    public RawQuery(String sql, int argCount, boolean readOnly) {
        this.sql = sql;
        this.argCount = argCount;
        this.readOnly = readOnly;
    }
}
