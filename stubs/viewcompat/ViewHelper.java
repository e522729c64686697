// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (ViewCompat.offsetLeftAndRight).
package viewcompat;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void offsetHorizontally(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
