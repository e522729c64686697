package categories;

import com.google.gson.JsonElement;

import java.util.HashMap;

import app.playlist3.PlayerApiClient;
import io.reactivex.Observable;

/**
 * The category lists of an Xtream-codes panel (PlaylistLoader.fetchCategories): action is
 * get_live_categories, get_vod_categories or get_series_categories; the answer is a JSON array of
 * {category_id, category_name, parent_id}.
 */
public final class CategoryFilter {
    private CategoryFilter() {
    }

    public static Observable<JsonElement> fetch(String host, String user, String password, String action) {
        return PlayerApiClient.createPlayerApi(host, new HashMap<>()).getCategories(user, password, action);
    }
}
