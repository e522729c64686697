/*
 * Sets how Media3 handles failed loads. Every data type gets a minimum of two retries. A retry
 * delay is given only for exceptions other than parser, missing-file, unrecognized-format and
 * unexpected-loader errors.
 */
package com.raldelix.appfabflix.tv.fragment;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class CustomLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return 2;
    }

    // Up to two retries, waiting one more second each time; -9223372036854775807L (C.TIME_UNSET) means no retry
    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        IOException iOException = loadErrorInfo.exception;
        // Worked numbers: errorCount 1 gives 1000 ms and errorCount 2 gives 2000 ms. errorCount 3,
        // or any of the four excluded exception types, returns C.TIME_UNSET.
        return ((!(iOException instanceof ParserException) && !(iOException instanceof FileNotFoundException) && !(iOException instanceof UnrecognizedInputFormatException) && !(iOException instanceof Loader.UnexpectedLoaderException)) && loadErrorInfo.errorCount <= 2) ? (long) Math.min(loadErrorInfo.errorCount * 1000, 5000) : -9223372036854775807L;
    }
}
