package app.remote;

import com.google.gson.JsonElement;

import api.ApiClient;

import io.reactivex.Observable;

/**
 * The backend's playlist report under the name the add-link screens use: the one addPlaylist
 * endpoint of api.ApiClient (username, uniqueId, password, url).
 */
public final class PlaylistRequests {
    private PlaylistRequests() {
    }

    public static Observable<JsonElement> addPlaylist(String username, String uniqueId, String password, String url) {
        return ApiClient.addPlaylist(username, uniqueId, password, url);
    }
}
