/*
 * Adjusts the player's default load error handling: loadable retries are at least 2, and retry
 * delays grow with the error count. Parser, missing-file, unrecognized-format and
 * unexpected-loader errors get no retry.
 */
package com.raldelix.appfabflix.players;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class PlayerLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

    @Override
    public int getMinimumLoadableRetryCount(int i) {
        return 2;
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        IOException iOException = loadErrorInfo.exception;
        if (!(iOException instanceof ParserException) && !(iOException instanceof FileNotFoundException) && !(iOException instanceof UnrecognizedInputFormatException) && !(iOException instanceof Loader.UnexpectedLoaderException)) {
            int i = loadErrorInfo.errorCount;
            if (i <= 2) {
                // Delay is errorCount seconds capped at 5 s: first error waits 1000 ms, second
                // 2000 ms; only counts up to 2 reach here, so the cap is never hit.
                return (long) Math.min(i * 1000, 5000);
            }
        }
        // C.TIME_UNSET, which tells the loader not to retry; returned for the listed exception
        // types and from the third error on.
        return -9223372036854775807L;
    }
}
