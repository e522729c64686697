// Stand-in for GMS MessengerCompat (com.google.android.gms.iid.IMessengerCompat wrapper) as the
// obfuscated name k3.h_2.
package k3;

import android.os.IBinder;

public class h_2 {
    public final IBinder binder;

    public h_2(IBinder binder) {
        this.binder = binder;
    }
}
