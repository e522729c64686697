package E1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for SupportSQLiteDatabase under its short name: x = execSQL.
 */
public final class c_2 {
    public final SupportSQLiteDatabase delegate;

    public c_2(SupportSQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void x(String sql) {
        delegate.execSQL(sql);
    }
}
