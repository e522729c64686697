package com.raldelix.appfabflix.players;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

// ðŸ§  Custom retry policy with dynamic delay and error filtering
public final class RetryPolicy extends DefaultLoadErrorHandlingPolicy {

    // âœ… Minimum number of retries
    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // Each loadable is retried at least twice before a fatal error is raised.
        return 2;
    }

    // âœ… Determines retry delay per error
    @Override
    public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo error) {
        IOException cause = error.exception;

        // ðŸš« Don't retry on these error types
        if (cause instanceof ParserException
                || cause instanceof FileNotFoundException
                || cause instanceof UnrecognizedInputFormatException
                || cause instanceof Loader.UnexpectedLoaderException) {
            // TIME_UNSET tells the player not to retry, so these errors are raised at once.
            return C.TIME_UNSET;
        }

        // ðŸ“ˆ Adaptive delay based on failure count
        int errorCount = error.errorCount;
        // The delay grows by one second per failure: 1000 ms after the first and 2000 ms after the
        // second. From the third failure on, retrying stops, so the 5000 cap is never reached.
        return (errorCount <= 2)
                ? Math.min(errorCount * 1000, 5000)
                : C.TIME_UNSET;
    }
}
