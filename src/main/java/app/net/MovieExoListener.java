package app.net;

import android.widget.EditText;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.ui.ActivityUsers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.playlist.PlaylistLoader;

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
        String account;
        try {
            account = get(this.url);
            JSONObject userInfo = new JSONObject(account).getJSONObject("user_info");
            if (userInfo.optInt("auth", 0) != 1) {
                EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
                return;
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
            return;
        }
        User user = new User();
        user.setUrl(this.link);
        user.setTitle(this.title);
        user.setUsername(this.username);
        user.setPassword(this.password);
        user.setAuthResponse(account);
        List<User> users = App.getInstance().getSettings().getUsers();
        if (users == null) {
            users = new ArrayList<>();
        }
        users.add(user);
        App.getInstance().getSettings().setUsers(users);
        new PlaylistLoader(7).fetchCategories(this.activity.userStore, this.activity.userManager, this.link, this.username, this.password);
    }

    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
