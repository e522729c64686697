// Stand-in for the measurement network callback of a download (play-services-measurement), as
// typed by app.dispatch2.DispatchTask kind 5.
package callbacks;

public interface NetworkCallback {
}
