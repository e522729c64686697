// Access to package-private members of Material's BottomSheetBehavior (viewDragHelper,
// setStateInternal) for the settling runnable in dispatch3.TaskRunnable kind 11.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
