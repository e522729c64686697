// Stand-in for Play Core's internal logger (com.google.android.play.core.appupdate.internal.zzm):
// Logger(tag); debug(format, args) logs at debug level.
package logging;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
