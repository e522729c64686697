/*
 * Builds one Retrofit ApiService over Gson and RxJava2 and shares it across calls. Each call
 * checks the address App.route gives for baseUrl and rebuilds the service when that address has
 * changed. A client instance only carries a field map for login, while addPlaylist builds its own
 * map.
 */
package api;

import com.google.gson.JsonElement;
import com.raldelix.appfabflix.App;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls to the app's backend. createClient(fields).login() signs in with the given form fields;
 * addPlaylist reports a playlist link the user added, keyed by the device or account id.
 */
public final class ApiClient {
    /** The backend's address. */
    public static String baseUrl = "https://www.videoportal.example/";
    /**
     * Cached together: serviceUrl is the address the cached service was built for.
     */
    private static ApiService service;
    private static String serviceUrl;

    private final Map<String, String> fields;

    private ApiClient(Map<String, String> fields) {
        this.fields = fields;
    }

    /**
     * Synchronized so the service and its address are replaced as a pair when several threads call
     * at once.
     */
    public static synchronized ApiService createService() {
        String url = App.route(baseUrl);
        // baseUrl is public and mutable, so the routed address is compared on every call. If it
        // differs from serviceUrl, the next call builds a new service.
        if (service == null || !url.equals(serviceUrl)) {
            serviceUrl = url;
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static ApiClient createClient(Map<String, String> fields) {
        return new ApiClient(fields);
    }

    public Observable<JsonElement> login() {
        // Posts the map given to createClient as form fields. The constructor keeps that map as it
        // is, so changes the caller makes before login are sent.
        return createService().login(this.fields);
    }

    public static Observable<JsonElement> addPlaylist(String username, String uniqueId, String password, String url) {
        Map<String, String> fields = new HashMap<>();
        // Nulls become empty strings so all four keys are always present in the form.
        fields.put("username", username == null ? "" : username);
        fields.put("uniqueId", uniqueId == null ? "" : uniqueId);
        fields.put("password", password == null ? "" : password);
        fields.put("url", url == null ? "" : url);
        return createService().addPlaylist(fields);
    }
}
