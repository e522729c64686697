// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (Material NavigationBarView.OnItemSelectedListener as the bar keeps it).
package navigation;

public interface ItemSelectedListener {
}
