// Access to package-private members of Material's AppBarLayout (setLiftedState, shouldLift,
// onWindowInsetChanged), for the library bodies merged into app.dispatch2.DispatchTask kind 14 and
// app.dispatch5.ContextDispatcher (insets listener).
package com.google.android.material.appbar;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarInternals {
    private AppBarInternals() {
    }

    public static boolean setLiftedState(AppBarLayout appBar, boolean lifted) {
        return appBar.setLiftedState(lifted);
    }

    public static boolean shouldLift(AppBarLayout appBar, View scrollingView) {
        return appBar.shouldLift(scrollingView);
    }

    public static WindowInsetsCompat onWindowInsetChanged(AppBarLayout appBar, WindowInsetsCompat insets) {
        return appBar.onWindowInsetChanged(insets);
    }
}
