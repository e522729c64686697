// Stand-in for Play's AppUpdateInfo under the made-up name update.VersionInfo: status =
// installStatus() (11 = downloaded); info = the real AppUpdateInfo (LandingPageActivityNew).
package update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class VersionInfo {
    public final AppUpdateInfo info;
    public final int status;

    public VersionInfo(AppUpdateInfo info) {
        this.info = info;
        this.status = info.installStatus();
    }
}
