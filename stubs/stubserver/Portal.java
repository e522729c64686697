// Stand-in for the outside servers the app calls, for tests and local runs (not app code).
// The Stalker (MAG) portal: PATH/portal.php or PATH/server/load.php with type= and action=.
// Every call needs the cookie mac=MAC of a catalogue device; every call but the handshake also
// needs "Authorization: Bearer TOKEN" with the token the handshake gave that MAC.
// Answers are {"js": ...}; a refused call gets HTTP 401 (unknown MAC, missing or wrong token).
package stubserver;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Json.obj;
import static stubserver.StubServer.byId;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

final class Portal {
    private static final int PAGE = 14; // items per page, as MAG portals send
    private final StubServer s;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> MAC

    Portal(StubServer s) {
        this.s = s;
    }

    private Map<String, Object> device(String mac) {
        if (mac == null) return null;
        for (Map<String, Object> d : list(s.cat, "stalker_devices")) if (str(d, "mac").equalsIgnoreCase(mac.trim())) return d;
        return null;
    }

    private static Reply refuse(String why) {
        return Reply.json(401, obj("js", List.of(), "error", why));
    }

    Reply handle(Req r) {
        String type = r.need("type"), action = r.need("action"), mac = r.cookie("mac");
        if (type == null || action == null) return Reply.json(400, obj("js", List.of(), "error", "type and action are required"));
        Map<String, Object> dev = device(mac);
        if (dev == null) return refuse(mac == null ? "missing mac cookie" : "unknown MAC " + mac);
        if (type.equals("stb") && action.equals("handshake")) {
            String token = StubServer.token(32);
            tokens.put(token, str(dev, "mac"));
            return Reply.json(200, obj("js", obj("token", token, "random", StubServer.token(40).toLowerCase(), "not_valid", 0)));
        }
        String bearer = r.bearer();
        if (bearer == null || !str(dev, "mac").equals(tokens.get(bearer))) return refuse("Authorization failed.");
        Map<String, Object> u = s.xtreamUser(str(dev, "user"));
        if (u == null) return refuse("no account for MAC " + mac);
        String cred = str(u, "username") + "/" + str(u, "password") + "/";
        if (type.equals("live")) type = "itv";
        switch (type + "/" + action) {
            case "stb/get_profile":
                return Reply.json(200, obj("js", obj("id", str(dev, "mac").hashCode() & 0xFFFF, "mac", str(dev, "mac"), "login", str(u, "username"),
                        "status", Xtream.status(u).equals("Active") ? 0 : 1, "stb_type", "MAG250", "locale", "en_GB.utf8",
                        "expire_billing_date", num(u, "exp_date", 0) > 0 ? Xtream.SQL.format(Instant.ofEpochSecond(num(u, "exp_date", 0))) : "0000-00-00 00:00:00")));
            case "stb/get_main_info":
                return Reply.json(200, obj("js", obj("mac", str(dev, "mac"), "phone", "", "message", "Welcome")));
            case "itv/get_genres":
            case "itv/get_categories":
                return Reply.json(200, obj("js", categories("live_categories")));
            case "vod/get_categories":
                return Reply.json(200, obj("js", categories("vod_categories")));
            case "series/get_categories":
                return Reply.json(200, obj("js", categories("series_categories")));
            case "itv/get_all_channels":
                return Reply.json(200, obj("js", page(channels(r, cred, null), 0)));
            case "itv/get_ordered_list":
                return Reply.json(200, obj("js", page(channels(r, cred, r.need("genre")), pageNo(r))));
            case "vod/get_ordered_list":
                return Reply.json(200, obj("js", page(movies(r, cred, r.need("category")), pageNo(r))));
            case "series/get_ordered_list":
                return Reply.json(200, obj("js", page(r.need("movie_id") != null ? seasons(r, r.q("movie_id")) : series(r, r.need("category")), pageNo(r))));
            case "itv/get_short_epg":
                return Reply.json(200, obj("js", epg(r.need("ch_id"), (int) Math.max(1, parse(r.q("size"), 3)))));
            case "itv/create_link":
            case "vod/create_link":
            case "series/create_link":
                return createLink(r, type, cred);
            default:
                return Reply.json(400, obj("js", List.of(), "error", "unknown type/action " + type + "/" + action));
        }
    }

    private List<Object> categories(String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list(s.cat, key)) {
            String name = str(c, "name");
            out.add(obj("id", str(c, "id"), "title", name, "alias", StubServer.slug(name), "censored", name.toLowerCase().contains("adult") ? 1 : 0));
        }
        return out;
    }

    private static long parse(String v, long dflt) {
        try {
            return v == null ? dflt : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int pageNo(Req r) {
        return (int) Math.max(1, parse(r.q("p"), 1));
    }

    /** One page (1-based) of items in the MAG form; page 0 means all items. */
    private static Map<String, Object> page(List<Object> items, int p) {
        List<Object> data = p == 0 ? items : items.subList(Math.min(items.size(), (p - 1) * PAGE), Math.min(items.size(), p * PAGE));
        return obj("total_items", items.size(), "max_page_items", p == 0 ? items.size() : PAGE, "selected_item", 0, "cur_page", p == 0 ? 0 : p, "data", data);
    }

    private static boolean inCategory(Map<String, Object> item, String category) {
        return category == null || category.equals("*") || category.equals(str(item, "category"));
    }

    private List<Object> channels(Req r, String cred, String genre) {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> ch : list(s.cat, "live")) {
            n++;
            if (!inCategory(ch, genre)) continue;
            Map<String, Object> cat = byId(list(s.cat, "live_categories"), str(ch, "category"));
            long days = num(ch, "archive_days", 0);
            out.add(obj("id", str(ch, "id"), "name", str(ch, "name"), "number", String.valueOf(n), "tv_genre_id", str(ch, "category"),
                    "cmd", "ffmpeg " + r.base + "/live/" + cred + str(ch, "id") + ".ts", "logo", r.base + "/images/live-" + str(ch, "id") + ".png",
                    "xmltv_id", str(ch, "epg_id") == null ? "" : str(ch, "epg_id"),
                    "censored", cat != null && str(cat, "name").toLowerCase().contains("adult") ? 1 : 0,
                    "archive", days > 0 ? 1 : 0, "tv_archive_duration", days * 24));
        }
        return out;
    }

    private List<Object> movies(Req r, String cred, String category) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : list(s.cat, "movies")) {
            if (!inCategory(m, category)) continue;
            out.add(obj("id", str(m, "id"), "name", str(m, "name"), "description", str(m, "plot"), "year", str(m, "year"),
                    "director", str(m, "director"), "genres_str", String.join(", ", Services.strings(m.get("genres"))),
                    "rating_imdb", str(m, "rating"), "time", str(m, "runtime"), "category_id", str(m, "category"),
                    "screenshot_uri", r.base + "/images/movie-" + str(m, "id") + ".png",
                    "cmd", "ffmpeg " + r.base + "/movie/" + cred + str(m, "id") + "." + str(m, "ext")));
        }
        return out;
    }

    private List<Object> series(Req r, String category) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> se : list(s.cat, "series")) {
            if (!inCategory(se, category)) continue;
            out.add(obj("id", str(se, "id"), "name", str(se, "name"), "description", str(se, "plot"), "year", str(se, "year"),
                    "director", str(se, "director"), "actors", str(se, "cast"), "genres_str", str(se, "genre"), "rating_imdb", str(se, "rating"),
                    "category_id", str(se, "category"), "is_series", 1, "screenshot_uri", r.base + "/images/series-" + str(se, "id") + ".png"));
        }
        return out;
    }

    /** The seasons of one series; each lists its episode numbers under "series", as MAG portals do. */
    private List<Object> seasons(Req r, String seriesId) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> se = byId(list(s.cat, "series"), seriesId);
        if (se == null) return out;
        for (Map<String, Object> season : list(se, "seasons")) {
            List<Object> nums = new ArrayList<>();
            for (int k = 1; k <= list(season, "episodes").size(); k++) nums.add(k);
            long sn = num(season, "season", 1);
            out.add(obj("id", str(se, "id") + ":" + sn, "name", "Season " + sn, "series", nums, "is_season", 1,
                    "cmd", str(se, "id") + ":" + sn, "screenshot_uri", r.base + "/images/series-" + str(se, "id") + "-s" + sn + ".png"));
        }
        return out;
    }

    private List<Object> epg(String chId, int size) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> ch = byId(list(s.cat, "live"), chId);
        if (ch == null) return out;
        long now = Xtream.now();
        for (Xtream.Prog p : Xtream.schedule(ch, now, now + 7 * 86400L)) {
            if (out.size() >= size) break;
            out.add(obj("id", String.valueOf(p.slot), "ch_id", str(ch, "id"), "name", p.title(), "descr", p.desc(),
                    "time", Xtream.SQL.format(Instant.ofEpochSecond(p.start)), "time_to", Xtream.SQL.format(Instant.ofEpochSecond(p.stop)),
                    "duration", p.stop - p.start, "start_timestamp", p.start, "stop_timestamp", p.stop,
                    "t_time", Xtream.SQL.format(Instant.ofEpochSecond(p.start)).substring(11, 16),
                    "t_time_to", Xtream.SQL.format(Instant.ofEpochSecond(p.stop)).substring(11, 16)));
        }
        return out;
    }

    /** cmd is what a list gave: "ffmpeg URL" of a channel or movie, or "SERIES:SEASON" with series=EPISODE. */
    private Reply createLink(Req r, String type, String cred) {
        String cmd = r.need("cmd");
        if (cmd == null) return Reply.json(400, obj("js", List.of(), "error", "cmd is required"));
        String url = cmd.startsWith("ffmpeg ") ? cmd.substring(7).trim() : cmd;
        if (type.equals("series") && url.matches("\\d+:\\d+")) {
            Map<String, Object> se = byId(list(s.cat, "series"), url.split(":")[0]);
            long episode = parse(r.q("series"), 1);
            url = null;
            if (se != null) for (Map<String, Object> season : list(se, "seasons")) {
                List<Map<String, Object>> eps = list(season, "episodes");
                if (cmd.endsWith(":" + num(season, "season", 0)) && episode >= 1 && episode <= eps.size()) {
                    Map<String, Object> e = eps.get((int) episode - 1);
                    url = r.base + "/series/" + cred + str(e, "id") + "." + str(e, "ext");
                }
            }
        }
        String prefix = r.base + "/" + (type.equals("itv") ? "live" : type.equals("vod") ? "movie" : "series") + "/" + cred;
        if (url == null || !url.startsWith(prefix)) return Reply.json(404, obj("js", List.of(), "error", "unknown cmd " + cmd));
        String id = url.substring(prefix.length()).replaceAll("\\..*$", "");
        boolean known = type.equals("itv") ? byId(list(s.cat, "live"), id) != null
                : type.equals("vod") ? byId(list(s.cat, "movies"), id) != null : url.contains("/series/");
        if (!known) return Reply.json(404, obj("js", List.of(), "error", "unknown cmd " + cmd));
        return Reply.json(200, obj("js", obj("id", id, "cmd", "ffmpeg " + url)));
    }
}
