// Stand-in for the hidden androidx.core WindowInsetsAnimationCompat.Impl21.dispatchOnStart
// (app.dispatch2.DispatchTask kind 12).
package viewcompat;

import android.view.View;

import shared.AnimationBounds;

public final class ViewInsets {
    private ViewInsets() {
    }

    public static void dispatchStart(View view, AnimationBounds bounds) {
    }
}
