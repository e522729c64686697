/*
 * Fetches EPG data for one M3U entry on a background thread. On the URL path, doInBackground
 * downloads and parses the feed synchronously and returns an EpgDataImpl, which onPostExecute
 * passes to epg.setEPGData. On the API path, it enqueues a get_short_epg request on the shared
 * PlaylistWorker and returns null, so onPostExecute does nothing. The reply is then handled by a
 * SeriesInfoListener given the channel map and the entry.
 */
package app.brilabex;

import app.net.NetworkHelper;

import app.playlist.PlaylistLoader;

import app.playlist2.PlaylistWorker;
import app.playlist2.SeriesInfoListener;

import android.os.AsyncTask;
import android.os.StrictMode;

import com.raldelix.appfabflix.epg.EPG;
import com.raldelix.appfabflix.epg.EpgActivity;
import com.raldelix.appfabflix.models.M3UEntry;
import com.google.common.collect.Maps;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import app.request.EpgRequest;

import parsing.EpgParser;

import app.epgapi.EpgData;
import app.epgdata.EpgDataImpl;

/**
 * Loads EPG data for an entry, either from the entry's EPG URL or,
 * when it has none, through the player API.
 */
public final class EpgLoadTask
        extends AsyncTask {
    public final HashMap channelMap;
    public final M3UEntry entry;
    public final EPG epg;

    @Override
    public final Object doInBackground(Object[] params) {
        EpgDataImpl result = null;
        // Values of six characters or fewer count as no URL; a five-character value such as
        // "http:" falls through to the API branch.
        if (this.entry.tvgEpgUrl != null &&
            this.entry.tvgEpgUrl.length() > 6) {
            Random random = EpgParser.random;
            LinkedHashMap map = Maps.newLinkedHashMap();
            try {
                // StrictMode's thread policy is relaxed for the current thread so that the stream
                // can be opened here without a policy violation.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // If this throws (bad URL, network or parse error), the catch leaves map as the
                // empty LinkedHashMap created above, so an EpgDataImpl with no entries is still
                // returned.
                map = EpgParser.parse(FirebasePerfUrlConnection.openStream(new URL(this.entry.tvgEpgUrl)), this.entry);
            } catch (Exception e) {
                e.toString();
            }
            result = new EpgDataImpl(map);
        } else {
            EpgLoadTask self = this;
            PlaylistLoader lock = EpgActivity.reloadLock;
            com.google.firebase.crashlytics.internal.concurrency.b_2 b2 =
                    new com.google.firebase.crashlytics.internal.concurrency.b_2(self, 6);
            lock.getClass();
            PlaylistWorker worker = PlaylistWorker.getInstance();
            String xstreamHost = this.entry.getChannel().getXstreamHost();
            String xstreamUsername = this.entry.getChannel().getXstreamUsername();
            String xstreamPassword = this.entry.getChannel().getXstreamPassword();
            // The query is built from the channel's Xstream host, username and password plus its
            // stream id, and asks for only one short-EPG entry (limit=1).
            String getPlayerAPIStreamEpgBaseUrl =
                    xstreamHost + "/player_api.php?username=" + xstreamUsername + "&password=" + xstreamPassword + "&action=get_short_epg&stream_id=" + this.entry.getChannel().getStream_id() + "&limit=1";
            SeriesInfoListener seriesInfoListener = new SeriesInfoListener(b2, this.channelMap, this.entry, 27, false);
            NetworkHelper volleyErrorListener = new NetworkHelper(28);
            worker.enqueueWork(new EpgRequest(getPlayerAPIStreamEpgBaseUrl, seriesInfoListener, volleyErrorListener));
        }
        // Always null on the API path, because that data arrives later through the queued request.
        return result;
    }

    @Override
    public final void onPostExecute(Object obj) {
        EpgData epgData = (EpgData) obj;
        // Skips the null result of the API path, so existing EPG data is not overwritten with
        // nothing.
        if (epgData != null) {
            this.epg.setEPGData(epgData);
        }
    }

    public EpgLoadTask(
            EPG epg,
            HashMap map,
            M3UEntry m3uEntry) {
        this.channelMap = map;
        this.entry = m3uEntry;
        this.epg = epg;
    }
}
