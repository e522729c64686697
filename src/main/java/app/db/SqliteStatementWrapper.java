/*
 * Adapts SQLiteStatement to StatementBinder, leaving binding to the SqliteProgramWrapper base.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import app.util.StatementBinder;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements StatementBinder {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows that executeUpdateDelete changed.
     */
    public int updateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insert() {
        return statement.executeInsert();
    }
}
