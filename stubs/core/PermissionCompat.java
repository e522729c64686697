// Stand-in for androidx.core's ContextCompat.checkSelfPermission under the readable made-up name
// core.PermissionCompat.
package core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
