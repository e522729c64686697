// Stand-in for Play's AppUpdateManagerFactory under an R8 name in a wrong package
// (android.support.v4.media.session.b_2): h(context) = AppUpdateManagerFactory.create
// (LandingPageActivityNew, MainTvActivity). No Play Store
// runs here, so it hands out Play's own FakeAppUpdateManager, which answers "no update";
// a test that wants an update sets `manager` (e.g. a FakeAppUpdateManager with setUpdateAvailable).
package android.support.v4.media.session;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class b_2 {
    /** The update service the app gets; null = a fresh one with no update. */
    public static AppUpdateManager manager;

    private b_2() {
    }

    public static AppUpdateManager h(Context context) {
        return manager != null ? manager : new FakeAppUpdateManager(context);
    }
}
