package app.update;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import appupdate.UpdateInfoCallback;

/**
 * Interface which defines the messages the {@link AppUpdateServiceStub} can
 * handle.
 */
public interface AppUpdateService extends IInterface {
    /**
     * Results go to the callback binder; the method itself returns nothing.
     */
    void requestUpdateInfo(String callingPackage, Bundle clientVersionStalenessSignal,
                           UpdateInfoCallback UpdateInfoCallback) throws RemoteException;
}
