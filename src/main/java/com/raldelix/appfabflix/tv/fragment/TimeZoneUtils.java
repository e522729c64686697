package com.raldelix.appfabflix.tv.fragment;

import android.icu.util.TimeZone;

/**
 * Time zone helpers.
 */
public abstract class TimeZoneUtils {

    /**
     * Returns the UTC TimeZone object.
     * @return TimeZone instance for UTC.
     */
    public static TimeZone getUtcTimeZone() {
        // This is ICU's TimeZone, not java.util.TimeZone, and it requires API 24 or higher.
        return TimeZone.getTimeZone("UTC");
    }
}
