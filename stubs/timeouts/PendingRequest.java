// Stand-in for a library request that is failed with "TIMEOUT" by a posted runnable.
// MultiTaskRunnable kind 17.
package timeouts;

import java.io.IOException;

public interface PendingRequest {
    void onFailure(IOException error);
}
