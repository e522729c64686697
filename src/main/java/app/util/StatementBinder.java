/*
 * Sets typed or null values by parameter index, and extends Closeable so it can be closed after
 * use.
 */
package app.util;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindString(int index, String value);
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void bindBlob(int index, byte[] value);
    void bindNull(int index);
}
