/*
 * Load-error policy for the player that asks for at least two retries per loadable and backs off
 * linearly for the first errors.
 */
package app.brilabex;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class RetryPolicy extends DefaultLoadErrorHandlingPolicy {

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return 2;
    }

    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        // Example: error 1 waits 1000 ms, error 2 waits 2000 ms, and error 3 returns C.TIME_UNSET
        // (Long.MIN_VALUE + 1), which stops retrying. Parser, file-not-found, unrecognized-format
        // and unexpected-loader errors get TIME_UNSET straight away.
        return (!(exception instanceof ParserException) && !(exception instanceof FileNotFoundException)
                    && !(exception instanceof UnrecognizedInputFormatException)
                    && !(exception instanceof Loader.UnexpectedLoaderException)
                && loadErrorInfo.errorCount <= 2)
                    ? (long) Math.min(loadErrorInfo.errorCount * 1000, 5000) : -9223372036854775807L;
    }
}
