// Stand-in for Material's window-bounds helper (internal), as read by dispatch3.LayoutChangeListener's
// default kind: mode = the helper's static API-level switch (unused by the caller).
package app.navigation;

public final class WindowBoundsHelper {
    public static int mode;

    private WindowBoundsHelper() {
    }
}
