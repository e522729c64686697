/*
 * Pairs the SQL text from getSql() with bind(), which fills its parameters on a StatementBinder.
 */
package app.util;

public interface SqlBindable {
    void bind(StatementBinder statement);

    String getSql();
}
