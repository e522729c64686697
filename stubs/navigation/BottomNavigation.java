// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (Material NavigationBarView's private selectedListener).
package navigation;

public class BottomNavigation {
    public ItemSelectedListener selectedListener;
}
