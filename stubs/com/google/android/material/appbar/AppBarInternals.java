// Access to package-private members of Material's AppBarLayout (setLiftedState, shouldLift), for
// the fling runnable body in app.dispatch2.DispatchTask kind 14.
package com.google.android.material.appbar;

import android.view.View;

public final class AppBarInternals {
    private AppBarInternals() {
    }

    public static boolean setLiftedState(AppBarLayout appBar, boolean lifted) {
        return appBar.setLiftedState(lifted);
    }

    public static boolean shouldLift(AppBarLayout appBar, View scrollingView) {
        return appBar.shouldLift(scrollingView);
    }
}
