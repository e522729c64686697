/*
 * Sends debug messages to Logcat under one fixed tag; a null message logs as null.
 */
package app.log;

import android.util.Log;

/**
 * The app's debug log line.
 */
public final class LogUtil {
    private static final String TAG = "appfabflix";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
