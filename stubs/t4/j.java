// Stand-in for an R8-renamed GMS class built from a Context (internal to Play services);
// app.iptv.portal.PortalClient.zza provides it.
package t4;

import android.content.Context;

public class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }
}
