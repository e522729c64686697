// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under its R8 name:
// c(view, insets, padding) = onApplyWindowInsets, on the R8 types O.G0_2 and f4.D_2.
package f4;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public interface C_2 extends ViewUtils.OnApplyWindowInsetsListener {
    O.G0_2 c(View view, O.G0_2 insets, D_2 padding);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        D_2 relative = new D_2(padding.start, padding.top, padding.end, padding.bottom);
        WindowInsetsCompat result = c(view, new O.G0_2(insets), relative);
        padding.start = relative.a;
        padding.top = relative.b;
        padding.end = relative.c;
        padding.bottom = relative.d;
        return result;
    }
}
