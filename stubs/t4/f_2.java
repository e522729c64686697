// Stand-in for an R8-renamed GMS module class (internal to Play services) holding the application
// context that app.iptv.portal.PortalClient.zza reads as f_2.c.a.
package t4;

import android.content.Context;

public class f_2 {
    public Module c;

    public static class Module {
        public Context a;
    }
}
