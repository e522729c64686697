/*
 * Sets how Media3 retries failed loads. Every data type gets a minimum retry count of 2. Parser
 * errors, missing files, unrecognized formats and unexpected loader errors get C.TIME_UNSET, which
 * means no retry. Other errors wait one second per error so far: error 1 waits 1000 ms, error 2
 * waits 2000 ms, and error 3 or later gets C.TIME_UNSET.
 */
package com.raldelix.appfabflix.players;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class LoadRetryPolicy extends DefaultLoadErrorHandlingPolicy {

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return 2;
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        if (exception instanceof ParserException
                || exception instanceof FileNotFoundException
                || exception instanceof UnrecognizedInputFormatException
                || exception instanceof Loader.UnexpectedLoaderException) {
            return C.TIME_UNSET;
        }

        int errorCount = loadErrorInfo.errorCount;
        return errorCount > 2 ? C.TIME_UNSET : 1000 * Math.min(errorCount, 5);
    }
}
