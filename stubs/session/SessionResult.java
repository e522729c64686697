// Stand-in for the result type of session.CompletionListener.
package session;

public class SessionResult {
}
