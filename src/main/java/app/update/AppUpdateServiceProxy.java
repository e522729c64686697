/*
 * Client side of a binder call. requestUpdateInfo writes the interface token, the package name,
 * the staleness bundle and the callback binder into a Parcel, then sends it as transaction code 2.
 * The call is one-way, so it returns without waiting and reads no reply.
 */
package app.update;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import appupdate.UpdateInfoCallback;

/**
 * Client-side proxy that sends requests to the IAppUpdateService over a binder.
 */
public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void requestUpdateInfo(String packageName, Bundle clientVersionStalenessSignal,
                                  UpdateInfoCallback UpdateInfoCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The remote side checks this descriptor before reading the arguments, so it must match
        // exactly.
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");

        data.writeString(packageName);

        int flag = Constants.FLAG;
        // Non-null marker followed by the bundle contents.
        data.writeInt(1);
        // The bundle is always written after the 1 marker, so clientVersionStalenessSignal must
        // not be null.
        clientVersionStalenessSignal.writeToParcel(data, 0);

        data.writeStrongBinder(UpdateInfoCallback);

        try {
            binder.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel goes back to the pool in finally, even when transact throws
            // RemoteException.
            data.recycle();
        }
    }
}
