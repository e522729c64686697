package reporting;

import android.media.MediaParser;
import android.util.Log;

/**
 * Reports a stream that the platform media parser could not read (API 30 and above). The players
 * go on with their own recovery; this only leaves a trace in the log.
 */
public final class ParsingErrorReporter {
    private ParsingErrorReporter() {
    }

    public static void report(MediaParser.ParsingException exception) {
        Log.w("ParsingErrorReporter", "stream could not be parsed", exception);
    }
}
