// Access to WorkManager's ConstraintProxy receivers (the outer class is package-private), for the
// ConstraintProxyUpdateReceiver body in app.dispatch2.DispatchTask kind 15.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxies {
    public static final Class<?> BATTERY_NOT_LOW = ConstraintProxy.BatteryNotLowProxy.class;
    public static final Class<?> BATTERY_CHARGING = ConstraintProxy.BatteryChargingProxy.class;
    public static final Class<?> STORAGE_NOT_LOW = ConstraintProxy.StorageNotLowProxy.class;
    public static final Class<?> NETWORK_STATE = ConstraintProxy.NetworkStateProxy.class;

    private ConstraintProxies() {
    }
}
