// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (ViewPager2's
// PageAwareAccessibilityProvider: e = the pager). No app code reaches it.
package D2;

public class p_2 {
    public Object e;

    public p_2 j() {
        return this;
    }

    // n(name, value) = bind a value in this scope (measurement interpreter, PlaylistWorker kind 3).
    public void n(String name, Object value) {
    }
}
