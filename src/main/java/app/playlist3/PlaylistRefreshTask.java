package app.playlist3;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raldelix.appfabflix.models.EventMessage;

import org.greenrobot.eventbus.EventBus;

import app.iptv.portal.PortalClient;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

/**
 * Stalker/MAG portal import: handshake for a token, then the live, VOD and series genres through
 * the portal client. The portal link travels in username and the MAC address in password. Posts
 * "Refresh_Playlist_Yes" when at least one genre list came back, else "Refresh_Playlist_No"
 * (and hands the failure to callback when it is a Volley error listener).
 */
public final class PlaylistRefreshTask extends AsyncTask<Void, Void, Boolean> {
    public PlaylistManager listener;
    public PlaylistRepository category;
    public String username;
    public String password;
    public Object callback;
    public PortalClient repository;

    @Override
    public final Boolean doInBackground(Void... voids) {
        try {
            String token = this.repository.performHandshake(this.username, this.password);
            if (token == null) {
                return false;
            }
            boolean live = this.repository.loadLiveCategories(this.category, this.listener, this.username, this.password, token);
            boolean vod = this.repository.loadVodCategories(this.category, this.listener, this.username, this.password, token);
            boolean series = this.repository.loadSeriesCategories(this.category, this.listener, this.username, this.password, token);
            return live || vod || series;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean loaded) {
        if (loaded != null && loaded) {
            EventBus.getDefault().post(new EventMessage("Refresh_Playlist_Yes"));
            return;
        }
        if (this.callback instanceof Response.ErrorListener) {
            ((Response.ErrorListener) this.callback).onErrorResponse(new VolleyError("Portal import failed"));
        }
        EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
    }
}
