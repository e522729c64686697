package epg;

import android.util.Base64;

import com.android.volley.Response;
import com.raldelix.appfabflix.models.Epg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import guide.SimpleDataTarget;

/**
 * Reads an Xtream panel's get_simple_data_table answer ({"epg_listings":[...]}) for one stream and
 * hands the programmes that can be replayed (has_archive = 1) to the target. Titles and
 * descriptions come base64-encoded from the panel. Each programme keeps its start and end as
 * shown ("HH:mm"), the panel's start text, the timeshift start ("yyyy-MM-dd:HH-mm") and its length
 * in minutes.
 */
public final class SimpleDataListener implements Response.Listener<JSONObject> {
    public final SimpleDataTarget target;
    public final int streamId;

    public SimpleDataListener(SimpleDataTarget target, int streamId) {
        this.target = target;
        this.streamId = streamId;
    }

    @Override
    public final void onResponse(JSONObject response) {
        List<Epg> programmes = new ArrayList<>();
        JSONArray listings = response == null ? null : response.optJSONArray("epg_listings");
        if (listings != null) {
            for (int i = 0; i < listings.length(); i++) {
                JSONObject listing = listings.optJSONObject(i);
                if (listing == null || listing.optInt("has_archive", 0) != 1) {
                    continue;
                }
                String start = listing.optString("start", "");
                String end = listing.optString("end", "");
                Epg epg = new Epg(decode(listing.optString("title", "")), clock(start), clock(end),
                        decode(listing.optString("description", "")), start);
                epg.setReplay_time(timeshiftStart(start));
                long begin = listing.optLong("start_timestamp", 0L);
                long stop = listing.optLong("stop_timestamp", 0L);
                epg.set_duration(stop > begin ? (int) ((stop - begin) / 60L) : 0);
                programmes.add(epg);
            }
        }
        this.target.onSimpleData(this.streamId, programmes);
    }

    /** The panel's base64 text; text that is not base64 is kept as it is. */
    public static String decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** "2024-01-31 20:15:00" gives "20:15". */
    public static String clock(String dateTime) {
        return dateTime.length() >= 16 ? dateTime.substring(11, 16) : dateTime;
    }

    /** "2024-01-31 20:15:00" gives "2024-01-31:20-15", the start in a timeshift URL. */
    public static String timeshiftStart(String dateTime) {
        return dateTime.length() >= 16 ? dateTime.substring(0, 10) + ":" + dateTime.substring(11, 13) + "-" + dateTime.substring(14, 16) : dateTime;
    }
}
