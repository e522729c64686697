// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (a marker listener interface of unknown origin).
package listener;

public interface Listener {
}
