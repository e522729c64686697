package app.browse;

import com.android.volley.Response;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import app.log.LogUtil;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.CastingModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects cast entries from a credits JSON response into the shared cast list. loadForRequest returns that
 * same list and saveFromResponse appends to it, so it must be set before any call.
 */
public final class CastLoader implements Response.Listener, CookieJar {
    public ArrayList cast;

    @Override
    public List loadForRequest(HttpUrl httpUrl) {
        return cast;
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List list) {
        cast.addAll(list);
    }

    @Override
    public void onResponse(Object obj) {
         JSONObject response = (JSONObject)obj;
         try {
             JSONArray castArray = (JSONArray) response.getJSONArray("cast");
             // A missing "cast", "name" or "profile_path" key throws JSONException, which ends the
             // loop; entries added before it are kept.
             for (int i = 0; i < castArray.length(); i++) {
                 JSONObject first = castArray.getJSONObject(i);
                 String name = first.getString("name");
                 String image = first.getString("profile_path");
                 CastingModel model = new CastingModel(App.route("https://image.tmdb.org/t/p/w500" + image), name);
                 cast.add(model);
             }
         } catch (JSONException t) {
             try {
                 LogUtil.log(t.getMessage());
             } catch (Exception ex) {

             }

         }
    }
}
