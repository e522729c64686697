// Stand-in for an unidentified library callback onLoaded(type, value); implemented by
// app.net.Dispatcher (nothing calls it).
package player;

import java.io.Serializable;

public interface LoadCallback {
    void onLoaded(int type, Serializable arg);
}
