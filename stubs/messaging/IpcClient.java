// Stand-in for Firebase's MessengerIpcClient (package-private), as used by app.dispatch2.DispatchTask
// kind 19 to acknowledge a message.
package messaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IpcClient {
    private static IpcClient instance;
    public int nextRequestId;

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient();
        }
        return instance;
    }

    public Task<Bundle> send(IpcRequest request) {
        return Tasks.forResult(new Bundle());
    }
}
