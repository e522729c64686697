/*
 * Describes one byte range of a keyed cache entry: start position, length, backing file and last
 * touch time, where only a span with a file counts as cached. Spans sort by key text, then by
 * start position, so the spans of one key line up in byte order.
 */
package app.media;

import java.io.File;

public abstract class CacheSpan implements Comparable<CacheSpan> {

    public final String key;
    public final long position;
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastAccessTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        // A null file marks the span as not cached.
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastAccessTimestamp;
    }

    public final int compareSpan(CacheSpan other) {
        String thisKey = this.key;
        String otherKey = other.key;
        if (!thisKey.equals(otherKey)) {
            return thisKey.compareTo(otherKey);
        } else {
            long difference = this.position - other.position;
            // The difference is reduced to -1, 0 or 1; for example, positions 100 and 40 give 60,
            // which returns 1.
            return difference == 0L ? 0 : (difference < 0L ? -1 : 1);
        }
    }

    @Override
    public final int compareTo(CacheSpan other) {
        return this.compareSpan(other);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Only position and length are printed, for example [0, 1024]; key and file are left out.
        sb.append('[').append(this.position);
        sb.append(", ").append(this.length).append(']');
        return sb.toString();
    }
}
