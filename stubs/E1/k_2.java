package E1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for SupportSQLiteStatement under its short name: b = executeInsert,
 * c = executeUpdateDelete; everything else goes to the real statement.
 */
public final class k_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement delegate;

    public k_2(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public long b() {
        return delegate.executeInsert();
    }

    public int c() {
        return delegate.executeUpdateDelete();
    }

    @Override
    public void execute() {
        delegate.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return delegate.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return delegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return delegate.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        delegate.close();
    }
}
