package app.invalidation;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import E1.k_2;

/**
 * Stand-in for Room's SharedSQLiteStatement under its short name: a = acquire, d = release,
 * c = createQuery.
 */
public abstract class v_2 extends SharedSQLiteStatement {
    public v_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final k_2 a() {
        return new k_2(acquire());
    }

    public final void d(k_2 statement) {
        release(statement.delegate);
    }
}
