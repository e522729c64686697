package app.diagnostics;

import android.media.MediaParser;
import android.util.Log;

/**
 * Reports a stream the platform MediaParser could not read (API 30+), as the players' error
 * listeners see it.
 */
public final class ParsingErrorReporter {
    private ParsingErrorReporter() {
    }

    public static void report(MediaParser.ParsingException error) {
        Log.w("MediaParser", "stream could not be parsed", error);
    }
}
