// Stand-in for Material's ViewUtils under its R8 name: e(context, dp) = dpToPx.
package f4;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

public final class A_2 {
    private A_2() {
    }

    public static float e(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
