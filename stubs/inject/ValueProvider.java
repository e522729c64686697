// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (javax.inject.Provider of a Dagger component).
package inject;

public interface ValueProvider {
    Object get();
}
