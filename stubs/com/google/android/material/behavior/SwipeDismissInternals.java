// Access to the package-private swipeDirection of Material's SwipeDismissBehavior, for the
// accessibility dismiss action merged into dispatch4.MultiHandler.perform.
package com.google.android.material.behavior;

public final class SwipeDismissInternals {
    private SwipeDismissInternals() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
