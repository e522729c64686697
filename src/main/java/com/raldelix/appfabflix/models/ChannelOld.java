/*
 * Builds a channel from one JSON object. parse reads name, id, category, country, logo and status,
 * passing some values through AppState decoders and parsing numeric ones with Integer.parseInt. It
 * then turns each entry of the stream list into a StreamUrl and keeps only entries that report
 * themselves valid. IsValid is true once at least one stream survives.
 */
package com.raldelix.appfabflix.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import state.AppState;

public class ChannelOld {
    public String name;
    public String wiz_name;
    public String logoUrl;
    public int channel_id;
    public int cat_id;
    public String cat_name;
    public String country_name;
    public int country_id;
    public ArrayList<StreamUrl> streamUrls = new ArrayList<>();
    public int status;

    public ChannelOld(JSONObject jobject) {
        parse(jobject);
    }

    public boolean IsValid() {
        return streamUrls.size() > 0;
    }

    public void parse(JSONObject station) {
        try {

            name = AppState.decodeValue(station.getString("ZY19uYW1l"));
            channel_id = Integer.parseInt(AppState.decodeValue(station.getString("rY19pZA==")));
            wiz_name = AppState.decodeText(station.getString("Xd2l6X25hbWU="));
            cat_id = Integer.parseInt(station.getString("cat_id"));
            cat_name = station.getString("cat_name");
            country_id = Integer.parseInt(station.getString("country_id"));
            country_name = station.getString("country_name");
            logoUrl = AppState.decodeText(station.getString("abG9nb191cmw="));
            status = Integer.parseInt(station.getString("status"));


            JSONArray streamlist = station.getJSONArray(("Qc3RyZWFtX2xpc3Q="));
            if (streamlist.length() > 1) {
                name += "";
            }
            for (int k = 0; k < streamlist.length(); k++) {
                JSONObject obj = (JSONObject) streamlist.get(k);
                StreamUrl str = new StreamUrl(obj);
                if (str.IsValid()) {
                    streamUrls.add(str);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing key or a non-numeric id, lands here: status becomes
            // 0, while fields and streams assigned before the failure keep their values.
            status = 0;
        }
    }

}
