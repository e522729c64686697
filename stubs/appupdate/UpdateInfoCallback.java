// Stand-in for Play Core's IAppUpdateServiceCallback stub (a Binder), written to the parcel of
// app.update.AppUpdateServiceProxy.requestUpdateInfo.
package appupdate;

public abstract class UpdateInfoCallback extends android.os.Binder {
}
