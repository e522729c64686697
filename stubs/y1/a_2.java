package y1;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import E1.c_2;

/**
 * Stand-in for Room's Migration under its short name: a = migrate.
 */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(c_2 database);

    /** a / b read as fields (Kotlin callers): the start and end versions. */
    public int getA() {
        return startVersion;
    }

    public int getB() {
        return endVersion;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new c_2(database));
    }
}
