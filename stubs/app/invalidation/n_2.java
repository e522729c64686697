package app.invalidation;

/**
 * Stand-in for Room's RoomDatabase under its short name: b = assertNotSuspendingTransaction,
 * c = beginTransaction, o = setTransactionSuccessful, k = endTransaction, d = close, e = the
 * invalidation tracker.
 */
public abstract class n_2 extends BaseDatabase {
    public final x1.j e = invalidationTracker;

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final void d() {
        close();
    }
}
