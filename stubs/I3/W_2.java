// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a GMS measurement service
// interface: zza = the client-side error hook).
package I3;

import android.os.Bundle;

public interface W_2 {
    void zza(String intent, String uri, Bundle bundle);
}
