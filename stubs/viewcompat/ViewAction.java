// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (a view accessibility action marker).
package viewcompat;

public interface ViewAction {
}
