// Stand-in for the outside servers the app calls, for tests and local runs (not app code).
// The Xtream-codes panel: player_api.php, the M3U playlist (get.php, playlist.m3u), the XMLTV
// guide (xmltv.php, epg.xml) and the stream paths /live, /movie, /series and /timeshift.
package stubserver;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.Json.obj;
import static stubserver.StubServer.byId;
import static stubserver.StubServer.dbl;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

final class Xtream {
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    /** The answer of a panel to unknown credentials. */
    private static final Map<String, Object> NO_AUTH = obj("user_info", obj("auth", 0));

    private final StubServer s;

    Xtream(StubServer s) {
        this.s = s;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- accounts -----------------------------------------------------------------------------

    Map<String, Object> user(String username, String password) {
        for (Map<String, Object> u : list(s.cat, "xtream_users")) {
            if (str(u, "username").equals(username) && str(u, "password").equals(password)) return u;
        }
        return null;
    }

    static String status(Map<String, Object> u) {
        if (Boolean.FALSE.equals(u.get("enabled"))) return "Banned";
        long exp = num(u, "exp_date", 0);
        return exp > 0 && exp < now() ? "Expired" : "Active";
    }

    private Map<String, Object> accountInfo(Req r, Map<String, Object> u) {
        java.net.URI b = java.net.URI.create(r.base);
        long exp = num(u, "exp_date", 0);
        // The fields active_cons, timezone, server_protocol, https_port and rtmp_port are fixed
        // here: always "0", UTC, http and empty. A real panel reports the account's open
        // connections and its own server settings.
        return obj("user_info", obj("username", str(u, "username"), "password", str(u, "password"),
                        "message", "Welcome to " + str(s.cat, "server_name"), "auth", 1, "status", status(u),
                        "exp_date", exp > 0 ? String.valueOf(exp) : null, "is_trial", String.valueOf(num(u, "is_trial", 0)),
                        "active_cons", "0", "created_at", String.valueOf(num(u, "created_at", 0)),
                        "max_connections", String.valueOf(num(u, "max_connections", 1)),
                        "allowed_output_formats", List.of("m3u8", "ts")),
                "server_info", obj("url", b.getHost(), "port", String.valueOf(b.getPort()), "https_port", "", "server_protocol", "http",
                        "rtmp_port", "", "timezone", "UTC", "timestamp_now", now(), "time_now", SQL.format(Instant.now())));
    }

    // ---- player_api.php -----------------------------------------------------------------------

    Reply api(Req r) {
        Map<String, Object> u = user(r.q("username"), r.q("password"));
        String action = r.need("action");
        if (u == null) return Reply.json(action == null ? 200 : 401, NO_AUTH);
        if (action == null) return Reply.json(200, accountInfo(r, u));
        if (!status(u).equals("Active")) return Reply.json(403, obj("user_info", obj("auth", 0, "status", status(u))));
        String category = r.need("category_id");
        switch (action) {
            case "get_live_categories": return Reply.json(200, categories("live_categories"));
            case "get_vod_categories": return Reply.json(200, categories("vod_categories"));
            case "get_series_categories": return Reply.json(200, categories("series_categories"));
            case "get_live_streams": return Reply.json(200, items(r, "live", category));
            case "get_vod_streams": return Reply.json(200, items(r, "movies", category));
            case "get_series": return Reply.json(200, items(r, "series", category));
            case "get_series_info": {
                if (r.need("series_id") == null) return Reply.json(400, obj("error", "series_id is required"));
                Map<String, Object> se = byId(list(s.cat, "series"), r.q("series_id"));
                return Reply.json(200, se == null ? obj("seasons", List.of(), "info", List.of(), "episodes", List.of()) : seriesInfo(r, se));
            }
            case "get_vod_info": {
                if (r.need("vod_id") == null) return Reply.json(400, obj("error", "vod_id is required"));
                Map<String, Object> m = byId(list(s.cat, "movies"), r.q("vod_id"));
                // In movie_data, every film gets the same fixed added time. A real panel gives the
                // time each film was added to it.
                return Reply.json(200, m == null ? obj("info", List.of(), "movie_data", List.of()) : obj("info", movieInfo(r, m),
                        "movie_data", obj("stream_id", num(m, "id", 0), "name", str(m, "name"), "added", "1704067200",
                                "category_id", str(m, "category"), "container_extension", str(m, "ext"), "custom_sid", "", "direct_source", "")));
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                if (r.need("stream_id") == null) return Reply.json(400, obj("error", "stream_id is required"));
                Map<String, Object> ch = byId(list(s.cat, "live"), r.q("stream_id"));
                boolean table = action.equals("get_simple_data_table");
                int limit = table ? Integer.MAX_VALUE : parseInt(r.q("limit"), 4);
                return Reply.json(200, obj("epg_listings", ch == null ? List.of() : listings(ch, table, limit)));
            }
            default:
                return Reply.json(400, obj("error", "unknown action " + action));
        }
    }

    private List<Object> categories(String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list(s.cat, key)) out.add(obj("category_id", str(c, "id"), "category_name", str(c, "name"), "parent_id", 0));
        return out;
    }

    /** Live streams, VOD streams or series of one category (all when category is null). */
    private List<Object> items(Req r, String key, String category) {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> m : list(s.cat, key)) {
            if (category != null && !category.equals(str(m, "category"))) continue;
            long id = num(m, "id", 0);
            String name = str(m, "name"), cat = str(m, "category");
            n++;
            if (key.equals("live")) {
                long days = num(m, "archive_days", 0);
                // The added value is one fixed epoch for every channel here. A real panel sends
                // when each stream was added.
                out.add(obj("num", n, "name", name, "stream_type", "live", "stream_id", id, "stream_icon", r.base + "/images/live-" + id + ".png",
                        "epg_channel_id", str(m, "epg_id"), "added", "1704067200", "is_adult", isAdult(cat) ? "1" : "0", "category_id", cat,
                        "custom_sid", "", "tv_archive", days > 0 ? 1 : 0, "direct_source", "", "tv_archive_duration", days));
            } else if (key.equals("movies")) {
                double rating = dbl(m, "rating");
                // The added value is the same fixed epoch for every film in this stub. A real
                // panel sends each film's own add time.
                out.add(obj("num", n, "name", name, "stream_type", "movie", "stream_id", id, "stream_icon", r.base + "/images/movie-" + id + ".png",
                        "rating", String.valueOf(rating), "rating_5based", Math.round(rating * 5) / 10.0, "added", "1704067200",
                        "category_id", cat, "container_extension", str(m, "ext"), "custom_sid", "", "direct_source", ""));
            } else {
                out.add(seriesEntry(r, m, n));
            }
        }
        return out;
    }

    private boolean isAdult(String categoryId) {
        Map<String, Object> c = byId(list(s.cat, "live_categories"), categoryId);
        return c != null && str(c, "name").toLowerCase().contains("adult");
    }

    private Map<String, Object> seriesEntry(Req r, Map<String, Object> m, int n) {
        double rating = dbl(m, "rating");
        // The fields last_modified and episode_run_time are fixed ("1704067200" and "48") for
        // every series here. A real panel fills them per series.
        return obj("num", n, "name", str(m, "name"), "series_id", num(m, "id", 0), "cover", r.base + "/images/series-" + str(m, "id") + ".png",
                "plot", str(m, "plot"), "cast", str(m, "cast"), "director", str(m, "director"), "genre", str(m, "genre"),
                "releaseDate", str(m, "released"), "last_modified", "1704067200", "rating", String.valueOf(rating),
                "rating_5based", Math.round(rating * 5) / 10.0, "backdrop_path", List.of(r.base + "/images/series-" + str(m, "id") + "-backdrop.png"),
                "youtube_trailer", "", "episode_run_time", "48", "category_id", str(m, "category"));
    }

    private Map<String, Object> seriesInfo(Req r, Map<String, Object> se) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = obj();
        for (Map<String, Object> season : list(se, "seasons")) {
            long sn = num(season, "season", 1);
            List<Object> eps = new ArrayList<>();
            int k = 0;
            for (Map<String, Object> e : list(season, "episodes")) {
                k++;
                long secs = num(e, "minutes", 45) * 60;
                // The video, audio and bitrate blocks are fixed for every episode: h264 1280x720,
                // stereo aac and 2500. A real panel reports what it probed from each episode file.
                eps.add(obj("id", str(e, "id"), "episode_num", k, "title", str(se, "name") + " - S" + two(sn) + "E" + two(k) + " - " + str(e, "title"),
                        "container_extension", str(e, "ext"), "custom_sid", "", "added", "1704067200", "season", sn, "direct_source", "",
                        "info", obj("movie_image", r.base + "/images/episode-" + str(e, "id") + ".png", "plot", str(e, "plot"),
                                "releasedate", str(season, "air_date"), "rating", str(se, "rating"), "name", str(e, "title"),
                                "duration_secs", secs, "duration", String.format("%02d:%02d:00", secs / 3600, secs / 60 % 60),
                                "video", obj("index", 0, "codec_name", "h264", "width", 1280, "height", 720),
                                "audio", obj("index", 1, "codec_name", "aac", "channels", 2), "bitrate", 2500)));
            }
            seasons.add(obj("air_date", str(season, "air_date"), "episode_count", eps.size(), "id", num(se, "id", 0) * 100 + sn,
                    "name", "Season " + sn, "overview", "", "season_number", sn, "cover", r.base + "/images/series-" + str(se, "id") + "-s" + sn + ".png"));
            episodes.put(String.valueOf(sn), eps);
        }
        Map<String, Object> info = seriesEntry(r, se, 1);
        info.remove("num");
        info.remove("series_id");
        return obj("seasons", seasons, "info", info, "episodes", episodes);
    }

    private Map<String, Object> movieInfo(Req r, Map<String, Object> m) {
        List<String> cast = new ArrayList<>();
        for (Map<String, Object> c : list(m, "cast")) cast.add(str(c, "name"));
        return obj("movie_image", r.base + "/images/movie-" + str(m, "id") + ".png", "tmdb_id", str(m, "tmdb"), "name", str(m, "name"),
                "plot", str(m, "plot"), "cast", String.join(", ", cast), "director", str(m, "director"),
                "genre", String.join(", ", Services.strings(m.get("genres"))), "releasedate", str(m, "released"),
                "duration_secs", num(m, "runtime", 90) * 60, "rating", str(m, "rating"));
    }

    private static String two(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static int parseInt(String v, int dflt) {
        try {
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- EPG ----------------------------------------------------------------------------------

    /** One programme of a channel's endless schedule: slot k runs k*slot .. (k+1)*slot. */
    static final class Prog {
        final long start, stop, slot;
        final Map<String, Object> p;

        Prog(long k, long len, Map<String, Object> p) {
            this.slot = k;
            this.start = k * len;
            this.stop = (k + 1) * len;
            this.p = p;
        }

        String title() { return str(p, "title"); }

        String desc() { return str(p, "desc"); }
    }

    /** The programmes of the channel that overlap from..to; empty for a channel with no guide. */
    static List<Prog> schedule(Map<String, Object> ch, long from, long to) {
        List<Map<String, Object>> progs = list(ch, "programmes");
        List<Prog> out = new ArrayList<>();
        if (progs.isEmpty() || str(ch, "epg_id") == null) return out;
        long len = num(ch, "slot_minutes", 60) * 60;
        for (long k = Math.floorDiv(from, len); k * len < to; k++) out.add(new Prog(k, len, progs.get((int) Math.floorMod(k, (long) progs.size()))));
        return out;
    }

    /** The guide window: back as far as the archive goes (at least a day), one day ahead. */
    static long windowStart(Map<String, Object> ch, long now) {
        return now - Math.max(1, num(ch, "archive_days", 0)) * 86400;
    }

    private static List<Object> listings(Map<String, Object> ch, boolean table, int limit) {
        long now = now(), days = num(ch, "archive_days", 0);
        List<Prog> progs = table ? schedule(ch, windowStart(ch, now), now + 86400) : schedule(ch, now, now + 7 * 86400L);
        List<Object> out = new ArrayList<>();
        for (Prog p : progs) {
            if (out.size() >= limit) break;
            Map<String, Object> e = obj("id", String.valueOf(p.slot), "epg_id", str(ch, "id"), "title", b64(p.title()), "lang", "en",
                    "start", SQL.format(Instant.ofEpochSecond(p.start)), "end", SQL.format(Instant.ofEpochSecond(p.stop)),
                    "description", b64(p.desc()), "channel_id", str(ch, "epg_id"),
                    "start_timestamp", String.valueOf(p.start), "stop_timestamp", String.valueOf(p.stop));
            if (table) {
                e.put("now_playing", p.start <= now && now < p.stop ? 1 : 0);
                e.put("has_archive", days > 0 && p.start <= now && p.start >= now - days * 86400 ? 1 : 0);
            }
            out.add(e);
        }
        return out;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
    }

    // ---- M3U and XMLTV ------------------------------------------------------------------------

    /** The playlist user: from the query (get.php) or the catalogue (playlist.m3u). */
    private Map<String, Object> playlistUser(Req r) {
        if (r.path.equals("/playlist.m3u") || r.path.equals("/epg.xml")) {
            for (Map<String, Object> u : list(s.cat, "xtream_users")) if (str(u, "username").equals(str(s.cat, "playlist_user"))) return u;
            return null;
        }
        return user(r.q("username"), r.q("password"));
    }

    Reply m3u(Req r) {
        Map<String, Object> u = playlistUser(r);
        if (u == null) return Reply.text(401, "text/plain", "Invalid username or password");
        if (!status(u).equals("Active")) return Reply.text(403, "text/plain", "Account " + status(u).toLowerCase());
        String type = r.path.equals("/playlist.m3u") ? "m3u_plus" : r.need("type") == null ? "m3u" : r.q("type");
        if (!type.equals("m3u") && !type.equals("m3u_plus")) return Reply.text(400, "text/plain", "Unknown type " + type);
        boolean plus = type.equals("m3u_plus");
        String output = r.path.equals("/playlist.m3u") ? "m3u8" : r.need("output") == null ? "ts" : r.q("output");
        String liveExt = output.equals("m3u8") || output.equals("hls") ? "m3u8" : "ts";
        String cred = str(u, "username") + "/" + str(u, "password") + "/";
        String guide = r.base + "/xmltv.php?username=" + str(u, "username") + "&password=" + str(u, "password");
        StringBuilder b = new StringBuilder(plus ? "#EXTM3U url-tvg=\"" + guide + "\" x-tvg-url=\"" + guide + "\"\n" : "#EXTM3U\n");
        for (Map<String, Object> ch : list(s.cat, "live")) {
            String epg = str(ch, "epg_id");
            extinf(b, plus, epg == null ? "" : epg, str(ch, "name"), r.base + "/images/live-" + str(ch, "id") + ".png", epg == null ? null : guide,
                    group("live_categories", ch), r.base + "/live/" + cred + str(ch, "id") + "." + liveExt);
        }
        for (Map<String, Object> m : list(s.cat, "movies")) {
            extinf(b, plus, "", str(m, "name"), r.base + "/images/movie-" + str(m, "id") + ".png", null, group("vod_categories", m),
                    r.base + "/movie/" + cred + str(m, "id") + "." + str(m, "ext"));
        }
        for (Map<String, Object> se : list(s.cat, "series")) {
            for (Map<String, Object> season : list(se, "seasons")) {
                int k = 0;
                for (Map<String, Object> e : list(season, "episodes")) {
                    k++;
                    extinf(b, plus, "", str(se, "name") + " S" + two(num(season, "season", 1)) + " E" + two(k),
                            r.base + "/images/series-" + str(se, "id") + ".png", null, group("series_categories", se),
                            r.base + "/series/" + cred + str(e, "id") + "." + str(e, "ext"));
                }
            }
        }
        return Reply.text(200, "audio/x-mpegurl; charset=utf-8", b.toString())
                .with("Content-Disposition", "attachment; filename=\"playlist.m3u\"");
    }

    private String group(String categoriesKey, Map<String, Object> item) {
        Map<String, Object> c = byId(list(s.cat, categoriesKey), str(item, "category"));
        return c == null ? "" : str(c, "name");
    }

    private static void extinf(StringBuilder b, boolean plus, String tvgId, String name, String logo, String guide, String group, String url) {
        b.append("#EXTINF:-1");
        if (plus) {
            b.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo).append('"');
            if (guide != null) b.append(" tvg-epgurl=\"").append(guide).append('"');
            b.append(" group-title=\"").append(group).append('"');
        }
        b.append(',').append(name).append('\n').append(url).append('\n');
    }

    Reply xmltv(Req r) {
        Map<String, Object> u = playlistUser(r);
        if (u == null) return Reply.text(401, "text/plain", "Invalid username or password");
        if (!status(u).equals("Active")) return Reply.text(403, "text/plain", "Account " + status(u).toLowerCase());
        long now = now();
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n<tv generator-info-name=\"stubserver\">\n");
        List<Map<String, Object>> guided = new ArrayList<>();
        for (Map<String, Object> ch : list(s.cat, "live")) if (str(ch, "epg_id") != null) guided.add(ch);
        for (Map<String, Object> ch : guided) {
            b.append("  <channel id=\"").append(StubServer.html(str(ch, "epg_id"))).append("\">\n    <display-name>").append(StubServer.html(str(ch, "name")))
                    .append("</display-name>\n    <icon src=\"").append(r.base).append("/images/live-").append(str(ch, "id")).append(".png\"/>\n  </channel>\n");
        }
        for (Map<String, Object> ch : guided) {
            for (Prog p : schedule(ch, windowStart(ch, now), now + 86400)) {
                b.append("  <programme start=\"").append(XMLTV.format(Instant.ofEpochSecond(p.start))).append("\" stop=\"")
                        .append(XMLTV.format(Instant.ofEpochSecond(p.stop))).append("\" channel=\"").append(StubServer.html(str(ch, "epg_id")))
                        .append("\">\n    <title lang=\"en\">").append(StubServer.html(p.title())).append("</title>\n    <desc lang=\"en\">")
                        .append(StubServer.html(p.desc())).append("</desc>\n");
                if (str(p.p, "genre") != null) b.append("    <category lang=\"en\">").append(StubServer.html(str(p.p, "genre"))).append("</category>\n");
                b.append("  </programme>\n");
            }
        }
        return Reply.text(200, "application/xml; charset=utf-8", b.append("</tv>\n").toString());
    }

    // ---- streams ------------------------------------------------------------------------------

    Reply stream(Req r) {
        String[] part = r.path.substring(1).split("/");
        boolean shift = part[0].equals("timeshift");
        if (part.length != (shift ? 6 : 4)) return Reply.text(404, "text/plain", "Not found");
        Map<String, Object> u = user(part[1], part[2]);
        if (u == null) return Reply.text(401, "text/plain", "Invalid username or password");
        if (!status(u).equals("Active")) return Reply.text(403, "text/plain", "Account " + status(u).toLowerCase());
        String file = part[part.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot), ext = dot < 0 ? "ts" : file.substring(dot + 1).toLowerCase();
        long seg = parseLong(r.q("seg"), -1);
        if (shift) return timeshift(r, part[3], part[4], id, ext, file, seg);
        if (part[0].equals("live")) {
            if (byId(list(s.cat, "live"), id) == null) return Reply.text(404, "text/plain", "Unknown stream " + id);
            if (ext.equals("m3u8")) return hls(Media.liveHls(id + ".ts", now()));
            if (ext.equals("ts")) return ts(seg >= 0 ? seg : now() / Media.SEGMENT_SECONDS);
            return Reply.text(404, "text/plain", "Unknown output " + ext);
        }
        String declared = null;
        if (part[0].equals("movie")) {
            Map<String, Object> m = byId(list(s.cat, "movies"), id);
            declared = m == null ? null : str(m, "ext");
        } else {
            for (Map<String, Object> se : list(s.cat, "series")) for (Map<String, Object> season : list(se, "seasons")) {
                Map<String, Object> e = byId(list(season, "episodes"), id);
                if (e != null) declared = str(e, "ext");
            }
        }
        if (declared == null) return Reply.text(404, "text/plain", "Unknown stream " + id);
        if (ext.equals("m3u8")) return hls(Media.vodHls(id + ".ts", 0, 30));
        if (ext.equals("ts")) return ts(Math.max(0, seg));
        if (!ext.equals(declared)) return Reply.text(404, "text/plain", "Stream " + id + " is ." + declared);
        if (ext.equals("mp4")) return new Reply(200, "video/mp4", Media.mp4(10)).with("Accept-Ranges", "bytes");
        if (ext.equals("mkv")) return new Reply(200, "video/x-matroska", Media.mkv(10)).with("Accept-Ranges", "bytes");
        return Reply.text(404, "text/plain", "Unsupported container " + ext);
    }

    /** /timeshift/U/P/MINUTES/START/ID.m3u8: START as 2024-01-31:20-00 (panel form), SQL time or epoch. */
    private Reply timeshift(Req r, String minutes, String start, String id, String ext, String file, long seg) {
        Map<String, Object> ch = byId(list(s.cat, "live"), id);
        if (ch == null) return Reply.text(404, "text/plain", "Unknown stream " + id);
        long days = num(ch, "archive_days", 0), now = now();
        if (days <= 0) return Reply.text(404, "text/plain", "No archive for stream " + id);
        long dur = parseLong(minutes, -1), at = parseStart(start);
        if (dur <= 0 || dur > 24 * 60 || at < 0) return Reply.text(400, "text/plain", "Bad duration or start");
        if (at < now - days * 86400 || at >= now) return Reply.text(404, "text/plain", "Outside the archive of stream " + id);
        long first = at / Media.SEGMENT_SECONDS;
        if (ext.equals("m3u8")) return hls(Media.vodHls(id + ".ts", first, dur * 60));
        if (ext.equals("ts")) return ts(seg >= 0 ? seg : first);
        return Reply.text(404, "text/plain", "Unknown output " + ext);
    }

    static long parseStart(String v) {
        try {
            if (v.matches("\\d{9,11}")) return Long.parseLong(v);
            String t = v.replace('_', ' ');
            if (t.matches("\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}(-\\d{2})?")) t = t.substring(0, 10) + " " + t.substring(11).replace('-', ':');
            if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) t += ":00";
            return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toEpochSecond(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long parseLong(String v, long dflt) {
        try {
            return v == null ? dflt : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Reply hls(String playlist) {
        return Reply.text(200, "application/vnd.apple.mpegurl", playlist);
    }

    private static Reply ts(long segment) {
        return new Reply(200, "video/mp2t", Media.tsSegment(segment));
    }
}
