// Stand-in for okhttp's internal Util under its R8 name: e = UTC.
package X5;

import java.util.TimeZone;

public final class b_2 {
    public static final TimeZone e = okhttp3.internal.Util.UTC;
}
