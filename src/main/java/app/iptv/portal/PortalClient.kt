/*
 * Fetches category and entry lists from a portal.php endpoint with OkHttp, and also acts as a
 * small adapter whose behavior depends on the object held in target. For portal use, target must
 * be an OkHttpClient. performHandshake returns a token, and the three category loaders send that
 * token as a Bearer header. Each loader then hands every category to PlaylistItemConsumer, or
 * below API 24 calls requestStream itself, which pages through entries and saves them. Every
 * request sends the http.agent property as User-Agent and a mac cookie. The other methods each
 * cast target to one fixed type, so a mismatched target throws ClassCastException.
 */
package app.iptv.portal

import I3.T0_2
import I3.d0_2
import android.content.Context
import android.os.Build
import android.view.View
import androidx.fragment.app.u0_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z
import androidx.profileinstaller.ProfileInstallReceiver
import com.raldelix.appfabflix.epg.EpgActivity
import com.raldelix.appfabflix.models.M3UEntry
import com.raldelix.appfabflix.models.PlaylistItem
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.stream.IntStream
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.nio.channels.FileChannel
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import app.playlist3.PlaylistItemConsumer
import org.json.JSONException
import org.json.JSONObject
import p1.B0_2
import p1.F_2
import p1.U0_2
import p1.Z0_2
import p1.x_2
import app.m3u.query.PlaylistManager
import app.m3u.query.PlaylistRepository
import app.m3u.query.PlaylistViewModel
import r2.i_2
import state.AppState
import w1.B_2
import w1.H_2
import w1.O_2
import w1.P_2
import w1.o0_2
import y1.a_2

class PortalClient : org.chromium.net.c_2, u4.c_2, u1.d_2, io.reactivex.functions.Consumer<Any?>, B_2, o0_2, Z {
    /**
     * Holds whatever object this instance adapts. Its type is fixed only by the constructor used,
     * and each method below casts it to the one type that method needs.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        // Kind 11 prepares the map that addMigrations fills. Any other value builds the Z1.g_2
        // object that getHints reads, with fresh c and d values and a new lock.
        when (kind) {
            11 -> target = LinkedHashMap<Int, TreeMap<Int, a_2>>()
            else -> {
                val state = Z1.g_2()
                state.c = x_2()
                state.d = x_2()
                state.g = ReentrantLock()
                target = state
            }
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    /**
     * Indexes each item by its a value and then by its b value, so the map goes from a to a sorted
     * TreeMap keyed by b. For example, items with (a=1,b=2) and (a=1,b=3) share one TreeMap under
     * key 1. A later item with the same a and b overwrites the earlier one. This requires that the
     * kind 11 constructor was used, because otherwise the cast throws.
     */
    fun addMigrations(vararg migrations: a_2) {
        for (migration in migrations) {
            val startVersion = migration.a
            @Suppress("UNCHECKED_CAST")
            val container = target as LinkedHashMap<Int, TreeMap<Int, a_2>>
            var matchingEnds = container[startVersion]
            if (matchingEnds == null) {
                matchingEnds = TreeMap()
                container[startVersion] = matchingEnds
            }
            val endVersion = migration.b
            if (matchingEnds.containsKey(endVersion)) {
                // an existing migration for the same versions gets replaced
                Objects.toString(matchingEnds[endVersion])
                migration.toString()
            }
            matchingEnds[endVersion] = migration
        }
    }

    fun loadLiveCategories(
        repository: PlaylistRepository?,
        playlist: PlaylistManager?,
        serverUrl: String?,
        mac: String?,
        token: String
    ): Boolean {
        // An unparseable serverUrl becomes null here, so the requireNonNull below throws
        // NullPointerException to the caller rather than returning false.
        val handshakeUrl = try {
            "$serverUrl/portal.php".toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }
        val hBuilder = Objects.requireNonNull<HttpUrl>(handshakeUrl).newBuilder()
        hBuilder.addQueryParameter("type", "live")
        hBuilder.addQueryParameter("action", "get_categories")
        hBuilder.addQueryParameter("JsHttpRequest", "1-xml")
        val realHandshakeUrl = hBuilder.build()

        // A null http.agent property also ends the call with NullPointerException before any
        // request is sent.
        val uaClient1 = System.getProperty("http.agent")
        Objects.requireNonNull<Any>(uaClient1)
        val headers = Headers.Builder()
            .add("User-Agent", uaClient1)
            .add("Authorization", "Bearer $token")
            .build()

        val handshakeRequest: Request =
            Request.Builder()
                .url(realHandshakeUrl.toString())
                .headers(headers)
                .addHeader(
                    "Cookie",
                    "mac=$mac; stb_lang=en; timezone=Europe/London"
                )
                .build()

        // Returns false on a non-2xx response, an empty body or any exception while calling. Only
        // a usable body string leaves this block.
        val json = try {
            val channelResponse = FirebasePerfOkHttpClient
                .execute((target as OkHttpClient).newCall(handshakeRequest))

            if (!channelResponse.isSuccessful) return false
            val body = channelResponse.body!!.string()
            if (body == null || body.isEmpty()) return false
            body
        } catch (e: Exception) {
            return false
        }

        try {
            // The reply must carry a "js" array of categories. A parse failure from here on falls
            // into the empty catch below, and the method still returns true.
            val js = JSONObject(json).getJSONArray("js")

            if (js.length() == 0) return false

            if (js.length() > 0) {
                // The global category count grows by the full array length before any category is
                // processed, even if a later one fails.
                AppState.categoryCount += js.length().toLong()
            }

            // Determine Java 8 vs Legacy feature level
            val hasJava8 = Build.VERSION.SDK_INT >= 24

            if (hasJava8) {
                // The trailing 1 selects live handling, matching the type code that requestStream
                // takes.
                IntStream.range(0, js.length()).forEach(
                    PlaylistItemConsumer(
                        this@PortalClient,
                        js,
                        serverUrl,
                        mac,
                        token,
                        repository,
                        playlist,
                        1
                    )
                )
            } else {
                // Below API 24 each category is handled inline. An item missing "id" or "title"
                // throws out of the whole loop, so the remaining categories are skipped.
                for (i in 0 until js.length()) {
                    val item = js.getJSONObject(i)
                    val category_id = item.getString("id")
                    val genre_title = item.getString("title")
                    val channel = PlaylistItem(genre_title, serverUrl, mac)

                    // The match ignores case, so "Adult" also sets the adult flag.
                    if (genre_title.contains("adult", ignoreCase = true) || genre_title.contains("porn", ignoreCase = true)) {
                        channel.setAdult(true)
                        // Fetches and stores every entry of this category before the category
                        // itself is added to the playlist. This makes each category cost one or
                        // more further requests.
                        requestStream(
                            serverUrl,
                            mac,
                            token,
                            category_id,
                            true,
                            repository,
                            genre_title, 1
                        )
                    } else {
                        requestStream(
                            serverUrl,
                            mac,
                            token,
                            category_id,
                            false,
                            repository,
                            genre_title, 1
                        )
                    }

                    val new_channel = MyPlaylistItem()
                    // The channel count is set to 0 here, whatever number requestStream stored.
                    channel.setNbmOfChannel(0)
                    new_channel.setPlaylistItem(channel)
                    playlist?.add(new_channel)
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Follows the same steps as loadLiveCategories but asks for type=series and uses type code 0.
     * Unlike the live loader, it reads the body inside the second try, so a body read failure
     * there returns true instead of false.
     */
    fun loadSeriesCategories(
        repository: PlaylistRepository?,
        playlist: PlaylistManager?,
        serverUrl: String?,
        mac: String?,
        token: String
    ): Boolean {
        // 1. Build URL
        val handshakeUrl = try {
            "$serverUrl/portal.php".toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null as HttpUrl?
        }

        // Chain series parameters
        val builder = Objects.requireNonNull<HttpUrl>(handshakeUrl).newBuilder()
        builder.addQueryParameter("type", "series")
        builder.addQueryParameter("action", "get_categories")
        builder.addQueryParameter("JsHttpRequest", "1-xml")

        val realHandshakeUrl = builder.build()

        // 2. Headers
        val headers = Headers.Builder()
            .add("User-Agent", System.getProperty("http.agent")!!)
            .add("Authorization", "Bearer $token")
            .build()

        // 3. Request
        val handshakeRequest = Request.Builder()
            .url(realHandshakeUrl.toString())
            .headers(headers)
            .addHeader("Cookie", "mac=$mac; stb_lang=en; timezone=Europe/London")
            .build()

        // 4. Execution
        val channelResponse = try {
            // A network exception or a non-2xx status returns false. The response object is kept
            // open for the body read below.
            val response = FirebasePerfOkHttpClient
                .execute((target as OkHttpClient).newCall(handshakeRequest))

            if (!response.isSuccessful) return false

            response
        } catch (e: Exception) {
            return false
        }

        try {
            val json = channelResponse.body!!.string()
            if (json.isNullOrEmpty()) return false

            val js = JSONObject(json).getJSONArray("js")

            if (js.length() == 0) return false

            if (js.length() > 0) {
                AppState.categoryCount += js.length().toLong()
            }

            val hasJava8 = Build.VERSION.SDK_INT >= 24
            if (hasJava8) {
                IntStream.range(0, js.length()).forEach(
                    PlaylistItemConsumer(
                        this@PortalClient,
                        js,
                        serverUrl,
                        mac,
                        token,
                        repository,
                        playlist,
                        0
                    )
                )
            } else {
                for (i in 0 until js.length()) {
                    val item = js.getJSONObject(i)
                    val category_id = item.getString("id")
                    val genre_title = item.getString("title")
                    val channel = PlaylistItem(genre_title, serverUrl, mac)

                    // This check is case-sensitive, so a title such as "Adult" does not set the
                    // adult flag here.
                    if (genre_title.contains("adult") || genre_title.contains("porn")) {
                        channel.setAdult(true)
                        requestStream(
                            serverUrl,
                            mac,
                            token,
                            category_id,
                            true,
                            repository,
                            genre_title, 0
                        )
                    } else {
                        requestStream(
                            serverUrl,
                            mac,
                            token,
                            category_id,
                            false,
                            repository,
                            genre_title, 0
                        )
                    }

                    val new_channel = MyPlaylistItem()
                    // Series categories are marked with setMovies(true) as well, the same as VOD
                    // categories.
                    new_channel.setMovies(true)
                    channel.setNbmOfChannel(0)
                    new_channel.setPlaylistItem(channel)
                    playlist?.add(new_channel)
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Sends the stb handshake with only User-Agent and the mac cookie, with no Authorization
     * header, and returns the token the other calls need.
     */
    fun performHandshake(serverUrl: String?, mac: String?): String? {
        // 1. Build the URL
        val handshakeUrl = try {
            "$serverUrl/portal.php".toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }
        val builder = Objects.requireNonNull<HttpUrl>(handshakeUrl).newBuilder()
        builder.addQueryParameter("type", "stb")
        builder.addQueryParameter("action", "handshake")
        builder.addQueryParameter("JsHttpRequest", "1-xml")

        val realHandshakeUrl = builder.build()

        // 2. Prepare Headers
        val uaClient = System.getProperty("http.agent")
        Objects.requireNonNull<Any>(uaClient)
        val headers = Headers.Builder()
            .add("User-Agent", uaClient)
            .build()

        // 3. Build the Request
        val handshakeRequest: Request =
            Request.Builder()
                .url(realHandshakeUrl.toString())
                .headers(headers)
                .addHeader(
                    "Cookie",
                    "mac=$mac; stb_lang=en; timezone=Europe/London"
                )
                .build()

        // 4. Execute the Call
        return try {
            // The token stays null on a non-2xx status. A missing "js" object or "token" key
            // throws JSONException, which is printed, and null is returned.
            var token: String? = null
            val response = FirebasePerfOkHttpClient.execute((target as OkHttpClient).newCall(handshakeRequest))
            if (response.isSuccessful) {
                val jsonResponse = JSONObject(response.body!!.string())
                val js = jsonResponse.getJSONObject("js")
                token = js.getString("token")
            }
            token
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun requestStream(
        serverUrl: String?,
        mac: String?,
        token: String?,
        id: String?,
        isvod: Boolean,
        repository1: PlaylistRepository?,
        name: String?,
        type: Int
    ): Int {
        // The Authorization header is built once and reused for every page request.
        val uaClient = System.getProperty("http.agent")
        Objects.requireNonNull<Any>(uaClient)

        val headers = Headers.Builder()
            .add("User-Agent", uaClient)
            .add("Authorization", "Bearer $token")
            .build()

        // The channels of genre id, page by page (type 1 live, 2 VOD, 0 series), stored under the
        // genre's name; isvod is the genre's adult flag. Returns the number stored.
        var stored = 0
        // Pages are numbered from 1 and requested until a stop condition returns the running
        // total. Every return hands back the count stored so far, even after a failure partway
        // through.
        var page = 1
        while (true) {
            // This URL parse sits outside the try, so a bad serverUrl throws
            // IllegalArgumentException out of the method. In the legacy loops the callers' outer
            // catch absorbs it.
            val builder = "$serverUrl/portal.php".toHttpUrl().newBuilder()
            // Any type other than 1 or 2 is sent as series. Live requests filter by "genre", the
            // others by "category". A null id becomes "*".
            builder.addQueryParameter("type", if (type == 1) "itv" else if (type == 2) "vod" else "series")
            builder.addQueryParameter("action", "get_ordered_list")
            builder.addQueryParameter(if (type == 1) "genre" else "category", id ?: "*")
            builder.addQueryParameter("p", page.toString())
            builder.addQueryParameter("JsHttpRequest", "1-xml")
            val request = Request.Builder().url(builder.build().toString()).headers(headers)
                .addHeader("Cookie", "mac=$mac; stb_lang=en; timezone=Europe/London").build()
            val js = try {
                val response = FirebasePerfOkHttpClient.execute((target as OkHttpClient).newCall(request))
                if (!response.isSuccessful) return stored
                JSONObject(response.body!!.string()).getJSONObject("js")
            } catch (e: Exception) {
                return stored
            }
            // A page without a "data" array ends paging with the current count.
            val data = js.optJSONArray("data") ?: return stored
            for (i in 0 until data.length()) {
                val item = data.getJSONObject(i)
                // The stream address is the cmd value with a leading "ffmpeg " removed and then
                // trimmed. Missing keys read as empty strings because optString is used.
                val entry = M3UEntry(item.optString("name"), item.optString("cmd").removePrefix("ffmpeg ").trim(), isvod)
                // screenshot_uri is used only when the logo key is absent or null. An empty logo
                // string is kept as is.
                entry.tvgLogo = item.optString("logo", item.optString("screenshot_uri"))
                entry.tvgId = item.optString("xmltv_id")
                entry.groupTitle = name
                val row = MyM3UEntry()
                row.setGroupTitle(name)
                row.setCategoryName(name)
                row.setM3UEntry_name(entry.name)
                row.setM3UEntry(entry)
                row.setMovies(type == 2)
                row.setSeries(type == 0)
                row.setAdult(isvod)
                // Each row is counted as stored even when repository1 is null and nothing is
                // saved.
                repository1?.saveEntry(row)
                stored++
            }
            // Paging stops on an empty page or once the total reaches total_items. With
            // total_items 30 and 14 items per page, the totals run 14, 28 and 30, so paging stops
            // after page 3. If total_items is missing, optInt gives 0, so paging stops after the
            // first non-empty page.
            if (data.length() == 0 || stored >= js.optInt("total_items")) return stored
            page++
        }
    }

    /**
     * Follows the same steps as the series loader, with type=vod and type code 2.
     */
    fun loadVodCategories(
        repository: PlaylistRepository?,
        playlist: PlaylistManager?,
        serverUrl: String?,
        mac: String?,
        token: String
    ): Boolean {
        // 1. Build URL
        val handshakeUrl = try {
            "$serverUrl/portal.php".toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }

        val builder = Objects.requireNonNull<HttpUrl>(handshakeUrl).newBuilder()
        builder.addQueryParameter("type", "vod")
        builder.addQueryParameter("action", "get_categories")
        builder.addQueryParameter("JsHttpRequest", "1-xml")

        val realHandshakeUrl = builder.build()

        // 2. Headers with Authorization
        val uaClient = System.getProperty("http.agent")
        Objects.requireNonNull<Any>(uaClient)
        val headers = Headers.Builder()
            .add("User-Agent", uaClient)
            .add("Authorization", "Bearer $token")
            .build()

        // 3. Request
        val handshakeRequest: Request =
            Request.Builder()
                .url(realHandshakeUrl.toString())
                .headers(headers)
                .addHeader(
                    "Cookie",
                    "mac=$mac; stb_lang=en; timezone=Europe/London"
                )
                .build()

        // 4. Execution
        val channelResponse = try {
            val response = FirebasePerfOkHttpClient
                .execute((target as OkHttpClient).newCall(handshakeRequest))

            // 5. Success Check
            if (!response.isSuccessful) {
                return false
            }

            response
        } catch (e: Exception) {
            return false
        }

        try {
            val json = channelResponse.body!!.string()
            if (json.isNullOrEmpty()) return false

            val js = JSONObject(json).getJSONArray("js")

            if (js.length() == 0) return false

            if (js.length() > 0) {
                AppState.categoryCount += js.length().toLong()
            }

            val hasJava8 = Build.VERSION.SDK_INT >= 24
            if (hasJava8) {
                IntStream.range(0, js.length()).forEach(
                    PlaylistItemConsumer(
                        this@PortalClient,
                        js,
                        serverUrl,
                        mac,
                        token,
                        repository,
                        playlist,
                        2
                    )
                )
            } else {
                // Logic for older Android versions
                try {
                    // Unlike the live loader, each category has its own JSONException catch. A
                    // malformed item skips only that item, while any other exception ends the
                    // loop.
                    for (i in 0 until js.length()) {
                        try {
                            val item = js.getJSONObject(i)
                            val category_id = item.getString("id")
                            val genre_title = item.getString("title")
                            val channel = PlaylistItem(genre_title, serverUrl, mac)

                            if (genre_title.contains("adult") || genre_title.contains("porn")) {
                                channel.setAdult(true)
                                requestStream(
                                    serverUrl,
                                    mac,
                                    token,
                                    category_id,
                                    true,
                                    repository,
                                    genre_title, 2
                                )
                            } else {
                                requestStream(
                                    serverUrl,
                                    mac,
                                    token,
                                    category_id,
                                    false,
                                    repository,
                                    genre_title, 2
                                )
                            }

                            val new_channel = MyPlaylistItem()
                            new_channel.setMovies(true)
                            channel.setNbmOfChannel(0)
                            new_channel.setPlaylistItem(channel)
                            playlist?.add(new_channel)
                        } catch (_: JSONException) {
                        }
                    }
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Returns t4.j built from the Context reached through target. If that Context is null, it
     * throws NullPointerException with the message shown.
     */
    override fun zza(): Any {
        val context: Context? = (target as t4.f_2).c.a
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return t4.j(context)
    }

    /**
     * This method and i, e and l forward to (target as H_2).a under other names: c to c, i to g, e
     * to f, and l to e with its payload.
     */
    override fun c(first: Int, second: Int) {
        (target as H_2).a.c(first, second)
    }

    override fun i(first: Int, second: Int) {
        (target as H_2).a.g(first, second)
    }

    override fun j(): Int {
        // Returns the n value minus the result of L() on the same O_2 target.
        val layoutManager = target as O_2
        return layoutManager.n - layoutManager.L()
    }

    override fun e(first: Int, second: Int) {
        (target as H_2).a.f(first, second)
    }

    /**
     * Each call opens a new FileInputStream on the target File. The caller is responsible for
     * closing the channel returned.
     */
    override fun h(): FileChannel {
        return FileInputStream(target as File).channel
    }

    override fun k(index: Int): View? {
        return (target as O_2).w(index)
    }

    override fun g(): Int {
        return (target as O_2).K()
    }

    /**
     * The child's start as reported by C, with its left margin taken off. For example, C returning
     * 100 with a left margin of 8 gives 92. The view's layoutParams must be P_2.
     */
    override fun d(view: View): Int {
        val layoutParams = view.layoutParams as P_2
        return (target as O_2).C(view) - layoutParams.leftMargin
    }

    /**
     * The counterpart of d: F's value with the right margin added, so 200 with a margin of 8 gives
     * 208.
     */
    override fun m(view: View): Int {
        val layoutParams = view.layoutParams as P_2
        return (target as O_2).F(view) + layoutParams.rightMargin
    }

    override fun l(position: Int, count: Int, payload: Any?) {
        (target as H_2).a.e(position, count, payload)
    }

    /**
     * Only ordinals 1 and 2 are accepted, mapping to the b value of state.c and state.d. Ordinal 0
     * and any other value throw. This requires a target built by the non-11 constructor path.
     */
    fun getHints(loadType: F_2): O5.P_2 {
        val state = target as Z1.g_2
        return when (loadType.ordinal) {
            1 -> (state.c as x_2).b
            2 -> (state.d as x_2).b
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * The Throwable's string is computed and discarded. An argument that is not a Throwable throws
     * ClassCastException.
     */
    override fun accept(o: Any?) {
        val throwable = o as Throwable
        throwable.toString()
    }

    /**
     * For codes 6, 7 and 8 the data is only cast to Throwable, which throws ClassCastException if
     * it is some other type. The code is then set as the receiver's broadcast result.
     */
    override fun b(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Sets request.I under the request's own lock before anything is posted, so code that syncs on
     * request.i sees the flag before the work runs on the T0_2 executor.
     */
    fun deliverRequest(request: i_2, response: d0_2, runnable: R1.u_2) {
        synchronized(request.i) {
            request.I = true
        }
        request.a("post-response")
        (target as T0_2).execute(C2.u_2(request, 20, response, runnable))
    }

    /**
     * Builds a Z0_2 tied to this instance, level and block, and runs it through L5.w_2.f. Any
     * other U0_2 or other exception still reaches the caller.
     */
    suspend fun runExclusive(level: Int, block: B0_2) {
        try {
            L5.w_2.f(Z0_2(this, level, block, null))
        } catch (e: U0_2) {
            // only the cancellation raised for this runner is swallowed
            if (e.c !== this) {
                throw e
            }
        }
    }

    /**
     * Both r and f hand creation to u0_2, passing this instance as the factory.
     */
    override fun r(kClass: kotlin.jvm.internal.d_2, extras: r0.d_2): X_2 {
        return u0_2.a(this, kClass, extras)
    }

    /**
     * Returns a PlaylistViewModel built with the EpgActivity's repository, whatever class is
     * requested. This requires the target to be an EpgActivity.
     */
    override fun a(cls: Class<*>): androidx.lifecycle.ViewModel {
        return PlaylistViewModel((target as EpgActivity).repository)
    }

    override fun f(cls: Class<*>, extras: r0.c_2): X_2 {
        return u0_2.b(this, cls, extras)
    }
}
