// Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale (for the
// notification permission) under the readable made-up name permissions.PermissionUtils
// (epg.EpgActivity): true when the rationale is due and no request should be made now.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean shouldSkipRequest(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
    }
}
