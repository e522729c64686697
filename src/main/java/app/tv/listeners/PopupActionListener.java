package app.tv.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;
import com.raldelix.appfabflix.ui.ActivityUsers;

import app.playlist3.ReleaseNotesApi;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves both as the popup's click handler and as the success callback for an AppUpdateInfo
 * result. actionIndex matters only to onSuccess.
 */
public final class PopupActionListener implements PopupMenu.OnMenuItemClickListener, OnSuccessListener {

    public final MainTvActivity activity;
    public final int actionIndex;

    public PopupActionListener(MainTvActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultIndex = MainTvActivity.DEFAULT_INDEX;
        Context context = this.activity;
        context.getClass();
        int itemId = item.getItemId();
        // Only the login item does work. The four other listed ids are consumed with no action,
        // and any other id returns false to report it unhandled.
        if (itemId == R.id.menu_login_user) {
            context.startActivity(new Intent(context, ActivityUsers.class));
        } else if (itemId != R.id.menu_add_favorite && itemId != R.id.menu_add_playlist && itemId != R.id.menu_set_active_list && itemId != R.id.menu_select_stream_quality) {
            return false;
        }
        return true;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the result is not an AppUpdateInfo.
        AppUpdateInfo releaseInfo = (AppUpdateInfo) obj;
        switch (this.actionIndex) {
            // Index 1 shows the notification at once. Other indexes fetch release notes first, and
            // only when an update is available (2); any other availability shows nothing.
            case 1:
                MainTvActivity.showUpdateNotification(this.activity, releaseInfo);
                break;
            default:
                MainTvActivity mainTvActivity = (MainTvActivity) this.activity;
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                mainTvActivity.getClass();
                if (releaseInfo.updateAvailability() == 2) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(App.route("https://www.videoportal.example/"))
                            .addConverterFactory(GsonConverterFactory.create())
                            // on Android Retrofit answers on the main thread; say so where it cannot tell (JVM host)
                            .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(mainTvActivity))
                            .build();

                    // enqueue runs the request asynchronously, and ReleaseNotesCallback builds the
                    // dialog from the reply.
                    retrofit.create(ReleaseNotesApi.class).getReleaseNotes()
                            .enqueue(new ReleaseNotesCallback(mainTvActivity, releaseInfo));
                }
                break;
        }
    }
}
