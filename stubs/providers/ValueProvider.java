// Stand-in for javax.inject.Provider under the name app.net.Dispatcher uses (get() = the provided
// value).
package providers;

public interface ValueProvider extends javax.inject.Provider<Object> {
}
