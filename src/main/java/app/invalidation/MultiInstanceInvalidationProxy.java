/*
 * Client-side proxy that writes the interface token and the table names into a pooled Parcel, then
 * sends them to the remote binder with transaction code 1.
 */
package app.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy
        implements MultiInstanceInvalidationCallback {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onInvalidation(String[] tablesFts)
            throws RemoteException {
        Parcel data =
                Parcel.obtain();

        try {
            data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            data.writeStringArray(tablesFts);
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not wait for
            // the receiver.
            remote.transact(1, data, null, 1);
        } finally {
            // Runs even if transact throws, so the parcel goes back to the pool.
            data.recycle();
        }
    }
}
