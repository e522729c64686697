/*
 * Handles the release-notes reply that PopupActionListener requests when an update is available.
 * On a successful reply with a body, it picks the notes for the user's language setting and shows
 * an update dialog that carries the AppUpdateInfo given at construction. Network failures, error
 * replies and languages with no notes all end without any dialog.
 */
package app.tv.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.ReleaseNotesResponse;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

import app.listeners.DismissListener;
import app.listeners.UpdateClickListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReleaseNotesCallback implements Callback {

    public final MainTvActivity activity;
    public final AppUpdateInfo releaseInfo;

    public ReleaseNotesCallback(MainTvActivity mainTvActivity, AppUpdateInfo versionInfo) {
        this.activity = mainTvActivity;
        this.releaseInfo = versionInfo;
    }

    /**
     * Failures are ignored, so a network error leaves the user without an update prompt and
     * without an error message.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An error status such as 404 gives no usable body, so both checks must pass before the
        // cast.
        if (response.isSuccessful() && response.body() != null) {
            ReleaseNotesResponse body = (ReleaseNotesResponse) response.body();
            String languageKey = App.getInstance().getSettings().getLanguage();
            if (languageKey == null) {
                languageKey = "en";
            }
            // There is no fallback to English here: if the setting is "fr" and the map holds only
            // "en", notes is null and nothing is shown.
            ReleaseNotesResponse.Notes notes = (ReleaseNotesResponse.Notes) body.getReleaseNotes().get(languageKey);
            if (notes != null) {
                // join puts the separator only between items, so title "v2" with notes ["A","B"]
                // gives "v2\nA\n• B".
                String description = notes.getTitle() + "\n" + TextUtils.join("\n• ", notes.getNotes());

                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                MainTvActivity activity = this.activity;
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_PopupOverlay)
                        .setTitle(activity.getResources().getString(R.string.update_available))
                        .setMessage("A new version of VideoPortal is available. Please update to enjoy new features and improvements.")
                        .setPositiveButton("Update Now", new UpdateClickListener(activity, this.releaseInfo, 1))
                        .setNegativeButton("Remind Me Later", new DismissListener(1));

                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_update_app, null);
                ((TextView) dialogView.findViewById(R.id.tv_release_notes_content)).setText(description);
                // Setting cancelable to false means back and outside taps cannot close the dialog,
                // so the user must press Update Now or Remind Me Later.
                builder.setView(dialogView).setCancelable(false).show();
            }
        }
    }
}
