package app.listener;

import android.util.Base64;

import com.android.volley.Response;

import app.adapters.ChannelEpgAdapter;
import app.adapters.EpgRowAdapter;
import app.listing.EntryAdapter;
import app.listing.M3uEntryAdapter2;

import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.models.Epg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives the Xtream get_short_epg answer ({"epg_listings":[...]}) for one list row, turns it
 * into an Epg (the first listing is the current programme, every listing a program) and hands it
 * to the adapter's updateEpg with the row position. kind names the adapter: 4 and 5 EpgRowAdapter,
 * 6 ChannelEpgAdapter, 7 EntryAdapter, 8 M3uEntryAdapter2.
 */
public final class EpgResponseListener implements Response.Listener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public EpgResponseListener(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object obj) {
        Epg epg = parse((JSONObject) obj);
        switch (kind) {
            case 4:
            case 5:
                ((EpgRowAdapter) adapter).updateEpg(epg, position);
                return;
            case 6:
                ((ChannelEpgAdapter) adapter).updateEpg(epg, position);
                return;
            case 7:
                ((EntryAdapter) adapter).updateEpg(epg, position);
                return;
            default:
                ((M3uEntryAdapter2) adapter).updateEpg(epg, position);
                return;
        }
    }

    /**
     * Titles and descriptions come base64-encoded from the panel. start and end are shown as
     * "HH:mm"; realStart keeps the panel's "yyyy-MM-dd HH:mm:ss" text. With no listings the title
     * is null (not ""), so the row does not ask again.
     */
    public static Epg parse(JSONObject response) {
        JSONArray listings = response == null ? null : response.optJSONArray("epg_listings");
        List<EPGProgram> programs = new ArrayList<>();
        Epg epg = null;
        SimpleDateFormat shown = new SimpleDateFormat("HH:mm");
        for (int i = 0; listings != null && i < listings.length(); i++) {
            JSONObject item = listings.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String title = decode(item.optString("title", ""));
            String description = decode(item.optString("description", ""));
            String start = item.optString("start", "");
            long startMillis = millis(item.optString("start_timestamp", ""), start);
            long endMillis = millis(item.optString("stop_timestamp", ""), item.optString("end", ""));
            programs.add(new EPGProgram(title, startMillis, endMillis, null, null));
            if (epg == null) {
                epg = new Epg(title, shown.format(new Date(startMillis)), shown.format(new Date(endMillis)), description, start);
            }
        }
        if (epg == null) {
            epg = new Epg(null, null, null, null, null);
        }
        epg.setPrograms(programs);
        return epg;
    }

    private static String decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** Epoch seconds when given, else the "yyyy-MM-dd HH:mm:ss" text; 0 when neither reads. */
    private static long millis(String timestamp, String text) {
        try {
            return Long.parseLong(timestamp) * 1000L;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
            } catch (Exception e2) {
                return 0L;
            }
        }
    }
}
