/*
 * Builds a Retrofit service for an Xtream-codes panel. createPlayerApi wraps an OkHttp client,
 * optionally with a header-adding interceptor. The PlayerApi methods return RxJava2 Observables of
 * raw Gson JSON, so callers choose the action string and walk the tree themselves.
 */
package app.playlist3;

import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit access to an Xtream-codes panel's player_api.php: the category lists
 * (get_live_categories / get_vod_categories / get_series_categories) and the streams of one
 * category (get_live_streams / get_vod_streams / get_series). Answers are JSON arrays.
 */
public final class PlayerApiClient {
    /**
     * Not instantiable; the class only holds the factory method and the interface.
     */
    private PlayerApiClient() {
    }

    public interface PlayerApi {
        @GET("player_api.php")
        Observable<JsonElement> getStreams(@Query("username") String username, @Query("password") String password,
                                           @Query("action") String action, @Query("category_id") int categoryId);

        @GET("player_api.php")
        Observable<JsonElement> getCategories(@Query("username") String username, @Query("password") String password,
                                              @Query("action") String action);
    }

    /** The panel's API at host (with or without a trailing "/"), sending the given headers. */
    public static PlayerApi createPlayerApi(String host, Map<String, String> headers) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (headers != null && !headers.isEmpty()) {
            // On every request the client sends, each map entry is set with header(), which
            // replaces any existing value of that name. The map is read on each request through
            // the captured reference rather than from a snapshot.
            client.addInterceptor(chain -> {
                okhttp3.Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
                return chain.proceed(request.build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PlayerApi.class);
    }
}
