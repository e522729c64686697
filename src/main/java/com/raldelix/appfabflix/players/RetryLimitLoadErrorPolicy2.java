/*
 * Sets how ExoPlayer retries failed loads for a player using this policy. Parse errors, missing
 * files, unrecognized formats and unexpected loader errors are never retried. Other failures wait
 * one second per error so far, and retrying stops once a third error arrives.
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

public final class RetryLimitLoadErrorPolicy2 extends DefaultLoadErrorHandlingPolicy {
    @Override
    public final int getMinimumLoadableRetryCount(int unused) {
        // Applies to every data type, so a loadable must fail at least twice more before its error
        // is surfaced to the player.
        return 2;
    }

    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        IOException iOException = loadErrorInfo.exception;
        // Worked through: first error waits 1000 ms, second 2000 ms, third returns C.TIME_UNSET
        // and stops retrying; since counts above 2 exit first, the min with 5000 never takes
        // effect.
        return ((iOException instanceof ParserException) || (iOException instanceof FileNotFoundException) || (iOException instanceof UnrecognizedInputFormatException) || (iOException instanceof Loader.UnexpectedLoaderException) || loadErrorInfo.errorCount > 2) ? C.TIME_UNSET : Math.min(loadErrorInfo.errorCount * 1000, 5000);
    }
}
