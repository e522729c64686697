// Stand-in for Firebase's MessengerIpcClient request (package-private), as built by
// app.dispatch2.DispatchTask kind 19.
package messaging;

import android.os.Bundle;

public class IpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public IpcRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
