// Stand-in for Play Core's binder base class (com.google.android.play.core.appupdate.internal
// .zzg), extended by app.update.AppUpdateServiceStub.
package ipc;

public abstract class Binder extends android.os.Binder {
}
