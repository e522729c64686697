package app.playlist3;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.IntConsumer;

import app.iptv.portal.PortalClient;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

/**
 * One Stalker portal genre (index into the portal's "js" array) turned into a stored category
 * row, after its channels are requested and stored. type: 0 series, 1 live, 2 VOD; series and VOD
 * rows are flagged movies. A genre whose name contains "adult" or "porn" is flagged adult.
 */
public final class PlaylistItemConsumer implements IntConsumer {
    public final PortalClient client;
    public final JSONArray items;
    public final String url;
    public final String mac;
    public final String token;
    public final PlaylistRepository repository;
    public final PlaylistManager manager;
    public final int type;

    public PlaylistItemConsumer(PortalClient client, JSONArray items, String url, String mac, String token,
                                PlaylistRepository repository, PlaylistManager manager, int type) {
        this.client = client;
        this.items = items;
        this.url = url;
        this.mac = mac;
        this.token = token;
        this.repository = repository;
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final void accept(int index) {
        try {
            JSONObject item = this.items.getJSONObject(index);
            String categoryId = item.getString("id");
            String title = item.getString("title");
            PlaylistItem channel = new PlaylistItem(title, this.url, this.mac);
            boolean adult = title.contains("adult") || title.contains("porn");
            channel.setAdult(adult);
            this.client.requestStream(this.url, this.mac, this.token, categoryId, adult, this.repository, title, this.type);
            MyPlaylistItem row = new MyPlaylistItem();
            if (this.type != 1) {
                row.setMovies(true);
            }
            channel.setNbmOfChannel(0);
            row.setPlaylistItem(channel);
            if (this.manager != null) {
                this.manager.add(row);
            }
        } catch (JSONException e) {
            // A malformed genre is skipped, as in the pre-24 loop.
        }
    }
}
