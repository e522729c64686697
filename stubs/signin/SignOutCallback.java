// Stand-in for the Play-services sign-out callback that holds the connection to disconnect.
// MultiTaskRunnable kind 19.
package signin;

public class SignOutCallback {
    public Object connection;
}
