package app.net;

import android.widget.EditText;

import com.raldelix.appfabflix.ui.ActivityUsers;

import app.dispatch2.BackgroundTask;

/**
 * Xtream-codes login of the account dialog of ActivityUsers, run on an AsyncTask thread (from
 * ActionClickListener kind 5). It asks the panel for the account (the prepared
 * {link}player_api.php?username=&password= address), stores the source with the account answer
 * and starts the category and stream import; ActivityUsers moves on when the import posts
 * "Refresh_Playlist_Yes". A panel that does not answer or refuses the account posts
 * "Refresh_Playlist_No".
 */
public final class MovieExoListener implements Runnable {
    public final ActivityUsers activity;
    public final String link;
    public final String username;
    public final String password;
    public final String title;
    public final String url;

    /** The fields are read here, on the UI thread where the task is built. */
    public MovieExoListener(ActivityUsers activity, EditText linkField, EditText usernameField, EditText passwordField, EditText nameField, String url) {
        this.activity = activity;
        this.link = linkField.getText().toString();
        this.username = usernameField.getText().toString();
        this.password = passwordField.getText().toString();
        this.title = nameField != null ? nameField.getText().toString() : null;
        this.url = url;
    }

    @Override
    public final void run() {
        BackgroundTask.connect(this.url, this.link, this.username, this.password, this.title, this.activity.userStore, this.activity.userManager);
    }
}
