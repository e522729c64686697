// Stand-in for an unidentified library holder of a static java.time.Duration (R8 put it under this
// name); only app.platform.PlatformCompat.getIntervalMillis reads it, and nothing calls that.
package app.net;

import java.time.Duration;

public final class TvFocusListener {
    public static Duration interval;
}
