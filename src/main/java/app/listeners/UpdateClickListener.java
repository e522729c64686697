package app.listeners;

import android.content.DialogInterface;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

/**
 * "Update Now" of the update dialog (kind 1): starts the Play in-app update flow for the offered
 * version. The download runs in the background (flexible update); MainTvActivity.onActivityResult
 * gets request code 123 and onResume shows the notification once it is downloaded.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainTvActivity activity;
    public final AppUpdateInfo info;
    public final int kind;

    public UpdateClickListener(MainTvActivity activity, AppUpdateInfo info, int kind) {
        this.activity = activity;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.mediaController.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 123);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
