// Stand-in for androidx.core's ContextCompat.getColor under the made-up name color.ColorHelper
// (LandingPageActivityNew).
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
