// Access to the package-private ViewPager.setScrollState, for the end-scroll runnable R8 merged
// into app.dispatch.DelayedTask kind 19.
package androidx.viewpager.widget;

public final class ViewPagerInternals {
    private ViewPagerInternals() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }
}
