package app.dispatch2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.User;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

/**
 * Xtream-codes login of the connect screen, run on an AsyncTask thread (kind 0, from
 * ClickHandler kind 0). It asks the panel for the account ({url}/player_api.php?username=&password=),
 * stores the source with the account answer and starts the category and stream import. A panel
 * that does not answer or refuses the account posts "Refresh_Playlist_No".
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final ActivityConnectAPI activity;
    public final String url;
    public final String username;
    public final String password;
    /** The name typed in the first field, read on the UI thread where the task is built. */
    public final String title;

    public BackgroundTask(ActivityConnectAPI activity, String url, String username, String password, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
        this.username = username;
        this.password = password;
        this.title = activity.hostText.getText().toString();
    }

    @Override
    public final void run() {
        connect(this.url, this.username, this.password, this.title, this.activity.apiHelper, this.activity.playlistRepository);
    }

    /**
     * Asks the panel for the account, stores the source with the panel's answer and starts the
     * import; posts "Refresh_Playlist_No" and returns false when the panel does not answer or
     * refuses the account. Also used by the phone connect (app.listeners.ChannelsConnectTask).
     */
    public static boolean connect(String url, String username, String password, String title,
                                  PlaylistRepository repository, PlaylistManager manager) {
        try {
            return connect(url + "/player_api.php?username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8"), url, username, password, title, repository, manager);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same with the account address already built (the account dialog of ActivityUsers). */
    public static boolean connect(String accountUrl, String url, String username, String password, String title,
                                  PlaylistRepository repository, PlaylistManager manager) {
        String account;
        try {
            account = get(accountUrl);
            JSONObject userInfo = new JSONObject(account).getJSONObject("user_info");
            if (userInfo.optInt("auth", 0) != 1) {
                EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
                return false;
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
            return false;
        }
        User user = new User();
        user.setUrl(url);
        user.setTitle(title);
        user.setUsername(username);
        user.setPassword(password);
        user.setAuthResponse(account);
        List<User> users = App.getInstance().getSettings().getUsers();
        if (users == null) {
            users = new ArrayList<>();
        }
        users.add(user);
        App.getInstance().getSettings().setUsers(users);
        new PlaylistLoader(7).fetchCategories(repository, manager, url, username, password);
        return true;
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
