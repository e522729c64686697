// Stand-in for an unidentified library completion callback; implemented (empty) by
// app.net.Dispatcher.onDone.
package session;

public interface CompletionListener {
    void onDone(SessionResult result);
}
