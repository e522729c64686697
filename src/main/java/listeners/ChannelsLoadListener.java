package listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

/**
 * Result of the phone home's in-app update check. Kind 1 (onCreate) starts the flexible update
 * flow when an update is available, with request code 123 that ActivityChannels.onActivityResult
 * reports on. Kind 0 (onResume) posts the "update ready" notification once it is downloaded.
 */
public final class ChannelsLoadListener implements OnSuccessListener<AppUpdateInfo> {

    public final ActivityChannels activity;
    public final int kind;

    public ChannelsLoadListener(ActivityChannels activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        switch (this.kind) {
            case 1:
                // 2 = UPDATE_AVAILABLE; 0 = AppUpdateType.FLEXIBLE
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
                    try {
                        this.activity.viewModel.startUpdateFlowForResult(info, 0, this.activity, 123);
                    } catch (IntentSender.SendIntentException ignore) {
                    }
                }
                break;
            default:
                MainTvActivity.showUpdateNotification(this.activity, info);
                break;
        }
    }
}
