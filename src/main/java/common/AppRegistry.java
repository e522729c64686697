package common;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.raldelix.appfabflix.models.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide holder picked by kind: 28 is the shared registry (static instance) whose notifications
 * list NotificationPageActivity shows; 12 is the result callback of ActivityTrakt's web-view
 * launcher. The web view sets no result, so the callback has nothing to read.
 */
public final class AppRegistry implements ActivityResultCallback {
    public static AppRegistry instance;

    public final int kind;
    public final Activity activity;
    public final List<Notification> notifications = new ArrayList<>();

    public AppRegistry(int kind) {
        this(null, kind);
    }

    public AppRegistry(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
