// Stand-in for Play's AppUpdateManager under the made-up name update.ItemListFragment
// (LandingPageActivityNew; built by android.support.v4.media.session.b_2.h):
// getUpdateInfo().observe(listener) = getAppUpdateInfo().addOnSuccessListener(listener).
package update;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class ItemListFragment {
    public final AppUpdateManager manager;

    public ItemListFragment(AppUpdateManager manager) {
        this.manager = manager;
    }

    public UpdateInfo getUpdateInfo() {
        return new UpdateInfo(this.manager.getAppUpdateInfo());
    }

    /** The pending update-info request. */
    public static final class UpdateInfo {
        public final Task<AppUpdateInfo> task;

        public UpdateInfo(Task<AppUpdateInfo> task) {
            this.task = task;
        }

        public Task<AppUpdateInfo> observe(OnSuccessListener<? super AppUpdateInfo> listener) {
            return this.task.addOnSuccessListener(listener);
        }
    }
}
