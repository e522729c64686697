/*
 * A buffered stream that can be closed and then pointed at a new underlying stream for reuse. Its
 * close reports the first failure from either flushing or closing.
 */
package app.media;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

public final class SafeBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public SafeBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public SafeBufferedOutputStream(OutputStream outputStream, int i) {
        super(outputStream, i);
    }

    @Override
    public final void close() {
        // The stream is marked closed before flushing, so reset is allowed even if flush or close
        // fails.
        this.closed = true;
        Throwable th;
        try {
            flush();
            th = null;
        } catch (Throwable th1) {
            th = th1;
        }
        // The underlying stream is closed even after a failed flush. A close failure is kept only
        // when the flush succeeded.
        try {
            this.out.close();
        } catch (Throwable th2) {
            if (th == null) {
                th = th2;
            }
        }
        if (th != null) {
            int i = Util.SDK_INT;
            throw sneakyThrow(th);
        }
    }

    public final void reset(OutputStream outputStream) {
        Assertions.checkState(this.closed);
        this.out = outputStream;
        // Setting count to 0 drops any bytes left in the buffer from the previous stream.
        this.count = 0;
        this.closed = false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
