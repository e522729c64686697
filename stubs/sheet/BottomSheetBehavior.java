// Stand-in for the window-insets state of Material's BottomSheetBehavior (fields of Material 1.6+,
// private or absent in 1.4.0), under their R8 letters: U = insetTop, T = insetBottom,
// M / N / O_3 = paddingBottom / Left / RightSystemWindowInsets, Q / R / S = marginLeft / Right /
// TopSystemWindowInsets, K = gestureInsetBottom; N() = updatePeekHeight (app.playlist.PlaylistLoader).
package sheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int U;
    public int T;
    public boolean M;
    public boolean N;
    public boolean O_3;
    public boolean Q;
    public boolean R;
    public boolean S;
    public int K;

    public void N() {
        setPeekHeight(getPeekHeight());
    }
}
