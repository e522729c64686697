// Stand-in for a Play-services sign-in handler whose listener is told of a connection result.
// MultiTaskRunnable kind 20.
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public class SignInHandler {
    public Listener listener;

    public interface Listener {
        void report(ConnectionResult result);
    }
}
