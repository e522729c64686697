// Stand-in for Firebase Messaging's received-message wrapper (its intent), as used by
// app.dispatch2.DispatchTask kind 19.
package messaging;

import android.content.Intent;

public class ReceivedMessage {
    public Intent intent;
}
