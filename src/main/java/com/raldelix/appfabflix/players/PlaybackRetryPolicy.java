/*
 * Load error policy that stops retrying on fatal error types and after the second failure, and
 * otherwise waits longer with each error.
 */
package com.raldelix.appfabflix.players;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;

public final class PlaybackRetryPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return 2;
    }

    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // No retry for fatal errors or after the third failure
        return (loadErrorInfo.exception instanceof ParserException ||
                loadErrorInfo.exception instanceof FileNotFoundException ||
                loadErrorInfo.exception instanceof UnrecognizedInputFormatException ||
                loadErrorInfo.exception instanceof Loader.UnexpectedLoaderException ||
                loadErrorInfo.errorCount > 2) ?
                C.TIME_UNSET : Math.min(1000 * loadErrorInfo.errorCount, 5000);
    }
}
