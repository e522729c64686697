/*
 * Binder interface that receives the names of changed tables; its descriptor, with '$' turned to
 * '.', tags each transaction.
 */
package app.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback
        extends IInterface {

    void onInvalidation(String[] tablesFts)
            throws RemoteException;

    String CALLBACK_DESCRIPTOR =
            "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
}
