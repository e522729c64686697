package filters;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.User;

import java.util.List;

/**
 * Keeps the account info of an Xtream panel (the player_api.php answer with user_info) on the
 * stored source with the same host, username and password (PlaylistLoader.fetchAccountInfo). A
 * failed request (isError) leaves the stored answer as it is.
 */
public final class CategoryFilter {
    private CategoryFilter() {
    }

    public static void filter(String host, String user, String password, String response, Object extra, boolean isError) {
        if (isError || response == null) {
            return;
        }
        List<User> users = App.getInstance().getSettings().getUsers();
        if (users == null) {
            return;
        }
        for (User stored : users) {
            if (same(stored.getUrl(), host) && same(stored.getUsername(), user) && same(stored.getPassword(), password)) {
                stored.setAuthResponse(response);
            }
        }
        App.getInstance().getSettings().setUsers(users);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
