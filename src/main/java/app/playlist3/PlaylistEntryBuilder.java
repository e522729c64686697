/*
 * Builds one MyM3UEntry from element i of a JSON stream array and saves it through the repository
 * callback. accept picks one of three shapes: a Movie when isMovie is set, a SeriesCategory when
 * the object has a non-null series_id, and a live Channel otherwise. Each shape is wrapped in an
 * M3UEntry carrying the adult flag. After that, the shared fields are filled from the object and
 * from the playlist item. Only when callback is non-null is the entry saved and loader.changed set
 * to true.
 */
package app.playlist3;

import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.helpers.JsonHelper;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.IntConsumer;

/**
 * IntConsumer, собирающий запись плейлиста из i-го элемента массива потоков.
 */
public final class PlaylistEntryBuilder implements IntConsumer {

    public final PlaylistLoader loader;
    public final JsonArray streams;
    public final String serverUrl;
    public final String username;
    public final String password;
    public final String streamType;
    public final boolean isMovie;
    /**
     * One value applies to every element built by this instance, both inside the M3UEntry and on
     * the entry itself.
     */
    public final boolean adult;
    public final PlaylistItem playlistItem;
    public final PlaylistRepository callback;

    public PlaylistEntryBuilder(
            PlaylistLoader loader,
            JsonArray streams,
            String serverUrl,
            String username,
            String password,
            String streamType,
            boolean isMovie,
            boolean adult,
            PlaylistItem playlistItem,
            PlaylistRepository callback
    )
    {
        this.loader = loader;
        this.streams = streams;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.streamType = streamType;
        this.isMovie = isMovie;
        this.adult = adult;
        this.playlistItem = playlistItem;
        this.callback = callback;
    }

    @Override
    public void accept(int i) {
        // An i outside the array, or an element that is not a JSON object, makes this line throw.
        JsonObject obj = streams.get(i).getAsJsonObject();

        String url = null;
        // The URL is serverUrl/username/password/streamType/stream_id plus the extension. For
        // example, server S, user u, password p, type movie, id 42 and extension mkv give
        // S/u/p/movie/42.mkv. With no container_extension the URL ends in ".ts". Without a
        // stream_id, url stays null and is still passed to M3UEntry.
        if (obj.has("stream_id") && !obj.get("stream_id").isJsonNull()) {
            url = serverUrl + "/" + username + "/" + password + "/"
                    + streamType + "/"
                    + obj.get("stream_id").getAsInt()
                    + (obj.has("container_extension") && !obj.get("container_extension").isJsonNull()
                    ? "." + obj.get("container_extension").getAsString() : ".ts");
        }
        MyM3UEntry entry = new MyM3UEntry();

        if (isMovie) {
            entry.setMovies(true);
            String m3uname = null;
            String channelTitle = null;
            String streamIcon = null;
            String extension = null;
            // For movies, -1 marks a missing stream_id or rating_5based; the live branch uses 0
            // for missing numbers instead.
            int streamId = -1;
            String ratingString = null;
            int rating_5_based = -1;
            // m3uname and channelTitle both come from "name": the first names the M3UEntry and the
            // second the Movie.
            if (!obj.get("name").isJsonNull()) m3uname = obj.get("name").getAsString();
            if (obj.has("name") && !obj.get("name").isJsonNull()) channelTitle = obj.get("name").getAsString();
            if (obj.has("stream_icon") && obj.get("stream_icon") != null && !obj.get("stream_icon").isJsonNull())
                streamIcon = obj.get("stream_icon").getAsString();
            if (obj.has("container_extension") && !obj.get("container_extension").isJsonNull())
                extension = obj.get("container_extension").getAsString();
            if (obj.has("stream_id") && !obj.get("stream_id").isJsonNull())
                streamId = obj.get("stream_id").getAsInt();
            if (obj.has("rating") && !obj.get("rating").isJsonNull())
                ratingString = obj.get("rating").getAsString();
            if (obj.has("rating_5based") && !obj.get("rating_5based").isJsonNull())
                rating_5_based = obj.get("rating_5based").getAsInt();

            Movie movie = new Movie(channelTitle, url, streamIcon, extension, streamId, ratingString, rating_5_based);
            entry.setM3UEntry(new M3UEntry(m3uname, url, movie, adult));

        } else if (obj.has("series_id") && obj.get("series_id") != null && !obj.get("series_id").isJsonNull()) {
            String m3uname = null;
            String channelTitle = null;
            int seriesId = -1;
            String cover = null;
            if (!obj.get("name").isJsonNull()) m3uname = obj.get("name").getAsString();
            if (obj.has("name") && !obj.get("name").isJsonNull()) channelTitle = obj.get("name").getAsString();
            seriesId = obj.get("series_id").getAsInt();
            if (obj.has("cover") && obj.get("cover") != null && !obj.get("cover").isJsonNull())
                cover = obj.get("cover").getAsString();

            // SeriesCategory receives serverUrl, password and the constructor's streamType, but
            // not username.
            SeriesCategory seriesCategory = new SeriesCategory(channelTitle, seriesId, cover, serverUrl, password, streamType);
            entry.setM3UEntry(new M3UEntry(m3uname, url, seriesCategory, adult));
            entry.setSeries(true);

        } else {
            // String.valueOf turns a missing value into the text "null" rather than a null
            // reference. The same holds for stream_icon, epg_channel_id and stream_type below.
            String m3uname = String.valueOf(JsonHelper.getValue(obj, "name", String.class));
            String channelTitle = String.valueOf(JsonHelper.getValue(obj, "name", String.class));
            int streamId;
            // A missing stream_id, tv_archive or tv_archive_duration defaults to 0. Each value is
            // looked up twice: once for the null check and once for the cast.
            if (JsonHelper.getValue(obj, "stream_id", Integer.class) != null) {
                streamId = (Integer) JsonHelper.getValue(obj, "stream_id", Integer.class);
            } else {
                streamId = 0;
            }
            String streamIcon = String.valueOf(JsonHelper.getValue(obj, "stream_icon", String.class));
            String epgChannelId = String.valueOf(JsonHelper.getValue(obj, "epg_channel_id", String.class));
            int tvArchive;
            if (JsonHelper.getValue(obj, "tv_archive", Integer.class) != null) {
                tvArchive = (Integer) JsonHelper.getValue(obj, "tv_archive", Integer.class);
            } else {
                tvArchive = 0;
            }
            int tvArchiveDuration;
            if (JsonHelper.getValue(obj, "tv_archive_duration", Integer.class) != null) {
                tvArchiveDuration = (Integer) JsonHelper.getValue(obj, "tv_archive_duration", Integer.class);
            } else {
                tvArchiveDuration = 0;
            }
            // This local is the object's own stream_type field and shadows the constructor's
            // field. Channel receives both values, with this.streamType first.
            String streamType = String.valueOf(JsonHelper.getValue(obj, "stream_type", String.class));
            Channel channel = new Channel(channelTitle, streamId, streamIcon, epgChannelId, tvArchive, tvArchiveDuration, serverUrl, password, this.streamType, streamType);
            entry.setM3UEntry(new M3UEntry(m3uname, url, channel, adult));

            // The EPG flag needs more than the key being present: the looked-up value must also
            // not be the "null" text that String.valueOf gives for a missing value.
            if (obj.has("epg_channel_id")) {
                String epg = String.valueOf(JsonHelper.getValue(obj, "epg_channel_id", String.class));
                if (String.valueOf(JsonHelper.getValue(obj, "epg_channel_id", String.class)) != "null") {
                    entry.setEpgAvailable(true);
                }
            }
        }

        // These settings apply to all three shapes. The display name uses the String.valueOf
        // lookup, so a missing name becomes "null". Group title and category name both take the
        // playlist item's title.
        entry.setAdult(adult);
        entry.setM3UEntry_name(String.valueOf(JsonHelper.getValue(obj, "name", String.class)));
        entry.setAdult(adult);
        entry.setGroupTitle(playlistItem.getTitle());
        entry.setCategoryName(playlistItem.getTitle());
        // With a null callback the entry is built but not stored, and loader.changed is left as it
        // was. Replay is set only when tv_archive is a positive number.
        if (callback != null) {
            if (obj.has("tv_archive") && !obj.get("tv_archive").isJsonNull() && obj.get("tv_archive").getAsInt() > 0) {
                entry.setReplay(true);
            }
            callback.saveEntry(entry);
            loader.changed = true;
        }
    }
}
