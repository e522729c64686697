/*
 * Passes each bind call and close straight to the wrapped framework SQLiteProgram, with indices
 * unchanged.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import app.util.StatementBinder;

/**
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteProgram (internal to sqlite-framework):
 * binds the placeholders of a framework SQLiteProgram.
 */
public class SqliteProgramWrapper implements StatementBinder {
    private final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
