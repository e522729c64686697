package app.invalidation;

import android.os.IInterface;

/**
 * Binder interface for registering an invalidation callback with a service, under a descriptor
 * built the same way as the callback's.
 */
public interface MultiInstanceInvalidationService
        extends IInterface {

    void registerCallback(
            MultiInstanceInvalidationCallback callback,
            int invalidationApiVersion);

    String SERVICE_DESCRIPTOR =
            "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
