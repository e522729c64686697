/*
 * Template for running one acquired SQLite statement against entries; subclasses implement
 * dispatch to bind an entry onto the statement. runForEach executes it as an update/delete once
 * per array element, reusing the same statement, and runOnce executes it as a single insert. The
 * finally blocks release the statement even if binding or execution throws.
 */
package app.invalidation;

import app.db.SqliteStatementWrapper;

public abstract class InvalidationRunner
        extends ChannelFragment {

    public abstract void dispatch(
            SqliteStatementWrapper command, Object payload);

    public void runForEach(Object[] entries) {
        SqliteStatementWrapper stmt = acquireStatement();

        try {
            for (Object entry : entries) {
                dispatch(stmt, entry);
                stmt.updateDelete();
            }
        } finally {
            releaseStatement(stmt);
        }
    }

    public void runOnce(Object entry) {
        SqliteStatementWrapper command = acquireStatement();

        try {
            dispatch(command, entry);
            command.insert();
        } finally {
            releaseStatement(command);
        }
    }

    public InvalidationRunner(Database database) {
        super(database);
    }
}
