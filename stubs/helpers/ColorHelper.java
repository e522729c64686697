// Stand-in for androidx.core's ContextCompat under the readable made-up name helpers.ColorHelper
// (epg.EpgActivity): checkSelfPermission and getColor.
package helpers;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
