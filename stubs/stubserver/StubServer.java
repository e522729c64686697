// Stand-in for the outside servers the app calls, for tests and local runs (not app code).
// One JDK-only HTTP server on loopback that answers, from catalogue.json beside this file, for:
//
//   Xtream-codes panel (the host a user types is this server's base URL):
//     /player_api.php          account info, categories, streams, series/VOD info, EPG (Xtream.java)
//     /get.php?username=&password=&type=m3u_plus[&output=ts|m3u8]   M3U playlist of that account
//     /playlist.m3u            M3U playlist of the catalogue's "playlist_user" (no credentials)
//     /xmltv.php?username=&password=   XMLTV guide (also /epg.xml, no credentials)
//     /live|movie|series/U/P/ID.EXT, /timeshift/U/P/MINUTES/START/ID.m3u8   media (Media.java)
//   Stalker portal: any path ending in /portal.php or /server/load.php (Portal.java)
//   App backend: /api/login, /api/register, /api/addPlaylist, /api/playlists (Services.java)
//   OMDb: /?t=TITLE|i=IMDBID|s=TEXT&apikey=KEY
//   TMDB: /3/movie/ID, /3/movie/ID/credits, /3/search/movie?query=; images /t/p/SIZE/FILE.png
//   Release notes (update dialog): /release_notes.json
//   Real-Debrid: /oauth/v2/device/code, /oauth/v2/device/credentials, /oauth/v2/token,
//     /rest/1.0/user, /rest/1.0/disable_access_token; approval page /device; plans page /premium
//   Trakt: /oauth/authorize (page; &approve=1 redirects with ?code=), /oauth/token, /users/settings
//   Pictures: /images/NAME.png (logos, posters, covers)
//   Sample videos: the catalogue's "sample_videos" paths (small MP4 files)
//
// The hosts fixed in the app reach this server either with their path kept as is (the host
// replaced by this base URL) or with the host name as a first path segment, for example
// BASE/api.real-debrid.com/oauth/v2/device/code or BASE/www.omdbapi.com/?t=Speed&apikey=K.
// A typed host may end in "/": the public port is a small front that collapses the leading
// slashes of each request line (HOST/ + "/player_api.php"), which the JDK server would otherwise
// read as an authority and answer with 404; inner "//" are collapsed when the path is read.
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Host names the app has fixed in its code; as a first path segment they are dropped. */
    private static final Set<String> KNOWN_HOSTS = Set.of("api.real-debrid.com", "real-debrid.com", "staging.trakt.tv",
            "trakt.tv", "api.trakt.tv", "api-staging.trakt.tv", "www.omdbapi.com", "omdbapi.com", "api.themoviedb.org",
            "image.tmdb.org", "www.videoportal.example", "videoportal.example", "storage.googleapis.com");

    private static final Pattern LENGTH = Pattern.compile("(?im)^content-length:\\s*(\\d+)");
    private static final Pattern CHUNKED = Pattern.compile("(?im)^transfer-encoding:.*chunked");

    final Map<String, Object> cat;
    private final ServerSocket front;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Xtream xtream;
    private final Portal portal;
    private final Services services;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, Map<String, Object> catalogue) throws IOException {
        this.cat = catalogue;
        this.xtream = new Xtream(this);
        this.portal = new Portal(this);
        this.services = new Services(this);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        this.front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::accept);
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Hands each request of one connection on to the JDK server, with one leading "/" in its line. */
    private void relay(Socket client) {
        try {
            Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), http.getAddress().getPort());
            pool.execute(() -> {
                try (client; inner) {
                    inner.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException ignored) {
                    // either side closed
                }
            });
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = inner.getOutputStream();
            for (String head = head(in); head != null; head = head(in)) {
                int sp = head.indexOf(' ');
                if (head.startsWith("//", sp + 1)) head = head.substring(0, sp + 1) + head.substring(sp + 1).replaceFirst("^/+", "/");
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                if (CHUNKED.matcher(head).find()) {
                    in.transferTo(out);
                    break;
                }
                Matcher length = LENGTH.matcher(head);
                out.write(in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0));
                out.flush();
            }
            inner.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    /** The request line and headers up to the blank line, or null at the end of the connection. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(), state = 0; c >= 0; c = in.read()) {
            b.write(c);
            state = c == '\n' ? state + 1 : c == '\r' ? state : 0;
            if (state == 2) return b.toString(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one) with the default catalogue. */
    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Starts with the catalogue at the given path (null = the default catalogue). */
    @SuppressWarnings("unchecked")
    public static StubServer start(int port, Path catalogue) {
        try {
            return new StubServer(port, (Map<String, Object>) Json.parse(readCatalogue(catalogue)));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
    }

    /** http://127.0.0.1:PORT, with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** "METHOD /path?query" of every request so far, oldest first. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: StubServer [port] [catalogue.json]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** -Dstubserver.catalogue, then catalogue.json beside this class, then stubs/stubserver/. */
    private static String readCatalogue(Path given) throws IOException {
        if (given == null && System.getProperty("stubserver.catalogue") != null) given = Paths.get(System.getProperty("stubserver.catalogue"));
        if (given != null) return Files.readString(given);
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String p : new String[]{"stubs/stubserver/catalogue.json", "../stubs/stubserver/catalogue.json", "stubserver/catalogue.json", "catalogue.json"}) {
            if (Files.isRegularFile(Paths.get(p))) return Files.readString(Paths.get(p));
        }
        throw new IOException("catalogue.json not found (set -Dstubserver.catalogue=PATH)");
    }

    // ---- requests and replies -----------------------------------------------------------------

    /** One request: the cleaned path and every parameter from the query and a form or JSON body. */
    static final class Req {
        final String method, path, base, raw;
        final Map<String, String> p = new LinkedHashMap<>();
        final Headers h;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            h = ex.getRequestHeaders();
            String host = h.getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            int slash = path.indexOf('/', 1);
            String first = slash > 0 ? path.substring(1, slash) : path.substring(1);
            if (KNOWN_HOSTS.contains(first.toLowerCase())) path = slash > 0 ? path.substring(slash) : "/";
            this.path = path;
            String q = ex.getRequestURI().getRawQuery();
            raw = method + " " + ex.getRequestURI();
            form(q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(h.getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{")) {
                try {
                    Object o = Json.parse(text);
                    if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                        if (e.getValue() != null) p.putIfAbsent(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (!text.isEmpty() && !type.contains("multipart")) {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    p.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    p.putIfAbsent(k, v);
                }
            }
        }

        String q(String k) {
            return p.get(k);
        }

        /** The parameter, or null when it is absent or blank. */
        String need(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String cookie(String name) {
            List<String> all = h.get("Cookie");
            if (all == null) return null;
            for (String line : all) for (String part : line.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return URLDecoder.decode(part.substring(eq + 1).trim(), StandardCharsets.UTF_8);
            }
            return null;
        }

        String bearer() {
            String a = h.getFirst("Authorization");
            return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object o) {
            return text(status, "application/json; charset=utf-8", Json.write(o));
        }

        static Reply text(int status, String type, String s) {
            return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(int status, String title, String bodyHtml) {
            return text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + bodyHtml + "</body></html>");
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }

        Reply with(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    // ---- routing ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = null;
        try {
            r = new Req(ex);
            synchronized (log) {
                if (log.size() >= 10000) log.remove(0);
                log.add(r.raw);
            }
            reply = route(r);
        } catch (RuntimeException e) {
            reply = Reply.json(500, Json.obj("error", "stand-in server failure: " + e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            Headers rh = ex.getResponseHeaders();
            rh.set("Content-Type", reply.type);
            reply.headers.forEach(rh::set);
            byte[] body = reply.body;
            int status = reply.status;
            String range = r == null ? null : r.h.getFirst("Range");
            if (status == 200 && range != null && range.startsWith("bytes=") && reply.headers.containsKey("Accept-Ranges")) {
                String[] ab = range.substring(6).split("-", -1);
                long from = ab[0].isEmpty() ? Math.max(0, body.length - Long.parseLong(ab[1])) : Long.parseLong(ab[0]);
                long to = ab[0].isEmpty() || ab[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Long.parseLong(ab[1]));
                if (from >= body.length || from > to) {
                    rh.set("Content-Range", "bytes */" + body.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                rh.set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                body = java.util.Arrays.copyOfRange(body, (int) from, (int) to + 1);
                status = 206;
            }
            if ("HEAD".equals(ex.getRequestMethod()) || status == 204 || status == 304) {
                if (status != 204) rh.set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(status, -1);
            } else {
                ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                out.write(body);
            }
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.endsWith("/player_api.php")) return xtream.api(r);
        if (p.endsWith("/get.php") || p.equals("/playlist.m3u")) return xtream.m3u(r);
        if (p.endsWith("/xmltv.php") || p.equals("/epg.xml")) return xtream.xmltv(r);
        if (p.matches("/(live|movie|series|timeshift)/.*")) return xtream.stream(r);
        if (p.endsWith("/portal.php") || p.endsWith("/server/load.php")) return portal.handle(r);
        if (p.startsWith("/api/")) return services.backend(r);
        if (p.startsWith("/3/")) return services.tmdb(r);
        if (p.startsWith("/t/p/") || p.startsWith("/images/")) return services.image(r);
        if (p.equals("/release_notes.json")) return services.releaseNotes(r);
        if (p.startsWith("/oauth/v2/") || p.startsWith("/rest/1.0/") || p.equals("/device") || p.equals("/premium")) return services.realDebrid(r);
        if (p.startsWith("/oauth/") || p.startsWith("/users/")) return services.trakt(r);
        for (Map<String, Object> v : list(cat, "sample_videos")) {
            if (p.equals(str(v, "path"))) return new Reply(200, "video/mp4", Media.mp4((int) num(v, "seconds", 10))).with("Accept-Ranges", "bytes");
        }
        if (p.equals("/") && (r.q("apikey") != null || r.q("t") != null || r.q("i") != null || r.q("s") != null)) return services.omdb(r);
        if (p.equals("/")) return Reply.html(200, "Stand-in server", "<p>Stand-in for the outside services of the app, for tests and local runs."
                + " See the comment at the top of stubs/stubserver/StubServer.java for the paths.</p>");
        return Reply.json(404, Json.obj("error", "no such path: " + p));
    }

    /** The Xtream account of that user name, or null. */
    Map<String, Object> xtreamUser(String username) {
        for (Map<String, Object> u : list(cat, "xtream_users")) if (String.valueOf(u.get("username")).equals(username)) return u;
        return null;
    }

    // ---- catalogue helpers --------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o instanceof List ? (List<Map<String, Object>>) o : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o instanceof Map ? (Map<String, Object>) o : Collections.emptyMap();
    }

    static String str(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o == null ? null : String.valueOf(o);
    }

    static long num(Map<String, Object> m, String key, long dflt) {
        Object o = m == null ? null : m.get(key);
        return o instanceof Number ? ((Number) o).longValue() : dflt;
    }

    static double dbl(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    /** The catalogue entry of the list whose "id" is the given text, or null. */
    static Map<String, Object> byId(List<Map<String, Object>> items, String id) {
        if (id == null) return null;
        for (Map<String, Object> m : items) if (id.trim().equals(str(m, "id"))) return m;
        return null;
    }

    static String slug(String s) {
        return s.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String token(int length) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        java.security.SecureRandom rnd = new java.security.SecureRandom();
        for (int i = 0; i < length; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
        return b.toString();
    }

    static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
