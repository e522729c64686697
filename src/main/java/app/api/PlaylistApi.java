package app.api;

import com.google.gson.JsonElement;

import api.ApiClient;
import io.reactivex.Observable;

/**
 * The backend's playlist registration as the add-link screens call it (PlaylistActionListener
 * kinds 2 and 3); the same call as api.ApiClient.addPlaylist.
 */
public final class PlaylistApi {
    private PlaylistApi() {
    }

    public static Observable<JsonElement> addPlaylist(String username, String uniqueId, String password, String url) {
        return ApiClient.addPlaylist(username, uniqueId, password, url);
    }
}
