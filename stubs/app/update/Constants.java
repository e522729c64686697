// Stand-in for the Play Core constant app.update.AppUpdateServiceProxy reads (a parcel flag).
package app.update;

public final class Constants {
    public static final int FLAG = 0;
}
