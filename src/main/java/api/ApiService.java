package api;

import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's own backend (Retrofit, Gson): sign-in of a registered phone and the per-device
 * registration of the playlists the user adds. The answers are JSON the callers do not read.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("api/login")
    Observable<JsonElement> login(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/register")
    Observable<JsonElement> register(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/addPlaylist")
    Observable<JsonElement> addPlaylist(@FieldMap Map<String, String> fields);

    /** The playlist registration under the name DispatchTask calls it by (ApiClient.addPlaylist). */
    static Observable<JsonElement> registerPlaylist(String username, String uniqueId, String password, String url) {
        return ApiClient.addPlaylist(username, uniqueId, password, url);
    }
}
