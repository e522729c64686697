package com.raldelix.appfabflix.tv.fragment;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * First load error policy.
 */
public final class FirstLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

    /**
     * Retries up to two times with a growing delay (capped at 5 seconds).
     * Parsing, missing-file, unrecognized-format and unexpected loader errors are not retried.
     */

    @Override
    public final long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {

        IOException exception = loadErrorInfo.exception;

        // Any of these types, or a third failure, ends retrying. C.TIME_UNSET tells the loader not
        // to retry.
        if (exception instanceof ParserException
                || exception instanceof FileNotFoundException
                || exception instanceof UnrecognizedInputFormatException
                || exception instanceof Loader.UnexpectedLoaderException
                || loadErrorInfo.errorCount > 2) {
            return C.TIME_UNSET;
        }

        // errorCount 1 gives 1000 ms and errorCount 2 gives 2000 ms. The check above keeps the
        // result under the 5000 cap.
        return Math.min((loadErrorInfo.errorCount) * 1000, 5000);
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {

        // Kept equal to the errorCount > 2 cut-off above.
        return 2;
    }
}
