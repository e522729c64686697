package runnables;

import android.app.Activity;
import android.app.ProgressDialog;

import com.raldelix.appfabflix.series.SeriesDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Fills a series screen from the series' "episodes" JSON (one array of episodes per season key)
 * and then closes its progress dialog. Kind 6 is SeriesDetailActivity.
 */
public final class SeriesDataRunnable implements Runnable {
    public final Activity activity;
    public final JSONObject data;
    public final ProgressDialog dialog;
    public final int kind;
    public final boolean flag;

    public SeriesDataRunnable(Activity activity, JSONObject data, ProgressDialog dialog, int kind, boolean flag) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SeriesDetailActivity screen = (SeriesDetailActivity) this.activity;
        // Episodes are appended season after season, in key order; values that are not arrays
        // and elements that are not objects are skipped.
        if (this.data != null) {
            Iterator<String> keys = this.data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray season = this.data.optJSONArray(key);
                if (season == null) {
                    continue;
                }
                for (int i = 0; i < season.length(); i++) {
                    JSONObject episode = season.optJSONObject(i);
                    if (episode != null) {
                        screen.episodes.add(episode);
                    }
                }
            }
        }
        if (screen.recyclerView.getAdapter() != null) {
            screen.recyclerView.getAdapter().notifyDataSetChanged();
        }
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
