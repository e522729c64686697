package app.dispatch2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;

/**
 * In-app update answer of the landing page. Kind 1 (onCreate) starts the flexible update flow when
 * an update is available (request code 123, see LandingPageActivityNew.onActivityResult). Any
 * other kind (onResume) posts the "update ready" notification once the update is downloaded.
 */
public final class PlaylistItemClickListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final LandingPageActivityNew activity;

    public PlaylistItemClickListener(LandingPageActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        switch (this.kind) {
            case 1:
                // 2: UPDATE_AVAILABLE; 0: AppUpdateType.FLEXIBLE
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
                    try {
                        this.activity.appViewModel.startUpdateFlowForResult(info, 0, this.activity, 123);
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                LandingPageActivityNew.showUpdateReadyNotification(this.activity, info);
                return;
        }
    }
}
