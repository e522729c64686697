// Stand-in for javax.inject.Provider under the name app.net.NetworkHelper and TabIndicatorHelper
// use (get() = the provided value).
package app.net;

public interface ValueProvider extends javax.inject.Provider<Object> {
}
