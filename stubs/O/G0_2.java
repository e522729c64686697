// Stand-in for androidx.core's WindowInsetsCompat under its R8 name: a() = systemWindowInsetBottom,
// b() = systemWindowInsetLeft, c() = systemWindowInsetRight.
package O;

import androidx.core.view.WindowInsetsCompat;

public class G0_2 extends WindowInsetsCompat {
    public G0_2(WindowInsetsCompat insets) {
        super(insets);
    }

    @SuppressWarnings("deprecation")
    public int a() {
        return getSystemWindowInsetBottom();
    }

    @SuppressWarnings("deprecation")
    public int b() {
        return getSystemWindowInsetLeft();
    }

    @SuppressWarnings("deprecation")
    public int c() {
        return getSystemWindowInsetRight();
    }
}
