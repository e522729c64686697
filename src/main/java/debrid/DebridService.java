package debrid;

import com.raldelix.appfabflix.App;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A debrid provider of the debrid screen: 0 AllDebrid, 1 Real-Debrid. isPremium asks the
 * provider's user endpoint with the API key (blocking; call it off the main thread).
 */
public final class DebridService {
    public final int kind;
    public final String name;
    private final OkHttpClient client = new OkHttpClient();

    public DebridService(int kind) {
        this.kind = kind;
        this.name = kind == 0 ? "AllDebrid" : "Real-Debrid";
    }

    /** The preference key the API key of this provider is kept under. */
    public String keyName() {
        return "appfabflix2KEY_DEBRID_" + this.name;
    }

    public boolean isPremium(String apiKey) throws Exception {
        Request request;
        if (this.kind == 0) {
            HttpUrl url = HttpUrl.get(App.route("https://api.alldebrid.com/v4/user")).newBuilder()
                    .addQueryParameter("agent", "appfabflix")
                    .addQueryParameter("apikey", apiKey)
                    .build();
            request = new Request.Builder().url(url).get().build();
        } else {
            request = new Request.Builder().url(App.route("https://api.real-debrid.com/rest/1.0/user"))
                    .header("Authorization", "Bearer " + apiKey).get().build();
        }
        try (Response response = this.client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            JSONObject answer = new JSONObject(response.body().string());
            if (this.kind == 0) {
                JSONObject user = answer.optJSONObject("data") == null ? null : answer.optJSONObject("data").optJSONObject("user");
                return user != null && user.optBoolean("isPremium", false);
            }
            return "premium".equals(answer.optString("type"));
        }
    }
}
