/*
 * Routes many unrelated callbacks through one class: each constructor stores an integer `kind` and
 * a `target` object, and every interface method casts `target` to the type it expects and
 * delegates to it, branching on `kind` where one method serves several callers. The constructor
 * chosen therefore fixes which methods may be called, and calling a method meant for another kind
 * fails on its cast. The companion keeps one shared instance built through the `(Context, Int)`
 * constructor with token 0. The session methods run in order: `startSessionIfForeground` and
 * `onUserActivity` decide, and `startSession` records.
 */
package app.dispatch5

import D2.p_2
import I3.F0_2
import I3.H0_2
import I3.J1_2
import I3.O0_2
import I3.U1_2
import I3.W_2
import I3.h0_2
import I3.q0_2
import I3.w1_2
import O.E_2
import androidx.core.view.WindowInsetsCompat as G0_2
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.material.appbar.AppBarInternals
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import android.app.ActivityManager
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.leanback.widget.SearchBar
import androidx.lifecycle.ViewModel as X_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import app.browse.CatalogBrowseFragment
import app.browse.MovieDetailFragment
import com.raldelix.appfabflix.firstpage.LoginActivity
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry
import com.raldelix.appfabflix.ui.AddLinkActivities
import com.raldelix.appfabflix.ui.ReplayActivities
import com.raldelix.appfabflix.ui.ReplayActivitiesTv
import com.raldelix.appfabflix.ui.ReplayActivity
import com.raldelix.appfabflix.ui.ReplayActivityTv
import com.raldelix.appfabflix.ui.SearchActivity
import com.google.android.material.appbar.AppBarLayout
import app.browse2.ItemListFragment
import app.dispatch5.b_2
import links.LinkSelectionListener
import app.listing.M3uEntryListener
import o3.B_2
import state.AppState
import app.m3u.query.PlaylistViewModel
import java.io.IOException

class ContextDispatcher : Consumer<Any?>, ViewModelProvider.Factory, U1_2, W_2, LinkSelectionListener, Function<Any?, Any?>,
    O.f_2, O3.b_2, P.u_2, R2.b_2, M3uEntryListener, SearchBar.SearchBarListener, OnApplyWindowInsetsListener
{

    // Selects the branch in `a`, `accept` and `onEntryClicked`; the `(model, type)` constructor
    // lets callers set any value.
    @JvmField
    val kind: Int

    // May be null: the one-flag constructor leaves it unset, and the provider constructor stores
    // whatever the resolver returns, which `close` and `m` check for.
    @JvmField
    var target: Any? = null

    /** Picasso's memory cache (an E4.o_2), as the Stats copy imaging.StatsTracker reads it. */
    @JvmField
    var memoryCache: Any? = null

    // Token 22 gets an `O3.r_2`; any other token gets an empty list, which `h` later copies.
    constructor(token: Int) {
        kind = token
        when (token) {
            22 -> target = O3.r_2()
            else -> target = ArrayList<Any?>()
        }
    }

    constructor(type: Int, flag: Boolean) {
        kind = type
    }

    constructor(token: h0_2) {
        kind = 9
        B_2.i(token)
        target = token
    }

    constructor(data: ClipData, flags: Int) {
        kind = 18
        target = C2.l_2.j(data, flags)
    }

    // Token 6 builds the image memory cache and also publishes it in `memoryCache`; any other
    // token, including the 0 used by `getInstance`, builds the `b_2` storage that `clearStorage`
    // later casts back.
    constructor(context: Context, token: Int) {
        kind = token
        when (token) {
            6 -> {
                val systemService = context.getSystemService("activity") as ActivityManager
                // un septième de la classe mémoire (large heap si demandé), en octets
                val cacheSize = ((if ((context.applicationInfo.flags and 0x100000) != 0)
                    systemService.largeMemoryClass else systemService.memoryClass) * 1048576L / 7L).toInt()
                // The product is computed in Long so it cannot overflow Int before dividing: a
                // memory class of 256 gives 256 * 1048576 / 7 = 38347922 bytes.
                target = E4.o_2(cacheSize, 0)
                memoryCache = target
            }
            else -> {
                val storage = b_2.a(context)
                target = storage
                storage.b()
                storage.c()
            }
        }
    }

    // `acquireUnstableContentProviderClient` returns null when no provider matches the uri, so
    // `target` may stay null.
    constructor(context: Context, uri: Uri) {
        kind = 15
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(view: View) {
        kind = 20
        val controller: Z1.j
        // On API 30 and later the `E_2` variant is used and also keeps the view in `f`; older
        // versions use `Z1.j`. Both take the same argument 17.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = E_2(view, 17)
            controller = impl
            impl.f = view
        } else {
            controller = Z1.j(view, 17)
        }
        target = controller
    }

    // Shares kind 20 with the View constructor, but has no view; the controller is kept in `g`
    // instead.
    constructor(token: WindowInsetsController) {
        kind = 20
        val impl = E_2(null, 17)
        impl.g = token
        target = impl
    }

    constructor(model: Any?, type: Int) {
        kind = type
        target = model
    }

    companion object {
        @JvmField
        var instance: ContextDispatcher? = null

        /**
         * Both companion methods are synchronized on the companion, so only the first caller
         * creates the instance; later calls return it whatever context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getAppInstance(context: Context): ContextDispatcher {
            return getInstance(context.getApplicationContext())
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ContextDispatcher {
            val i = instance
            i?.let { return it }
            return ContextDispatcher(context, 0).also { instance = it }
        }

        @JvmStatic
        fun fromSingleChar(token: String?): ContextDispatcher {
            // For example, "A" maps through `F0_2.e('A')`, while null, "" or "AB" all give
            // `H0_2.UNINITIALIZED`; the result becomes the target of a kind 8 instance.
            val type =
                if (!TextUtils.isEmpty(token) && token!!.length <= 1) F0_2.e(token.get(0)) else H0_2.UNINITIALIZED
            return ContextDispatcher(type, 8)
        }
    }


    // Kind 4 reads the repository of a `CatalogBrowseFragment`, kind 5 that of a
    // `MovieDetailFragment`, and every other kind casts to `ItemListFragment`. The requested class
    // is ignored, so each call returns a new `PlaylistViewModel`.
    fun a(j: Class<*>): X_2 {
        when (kind) {
            4 -> {
                return PlaylistViewModel((target as CatalogBrowseFragment).repository)
            }

            5 -> {
                return PlaylistViewModel((target as MovieDetailFragment).repository)
            }

            else -> {
                return PlaylistViewModel((target as ItemListFragment).dataProvider)
            }
        }
    }

    // ViewModelProvider.Factory for kinds 4, 5 and 14: the view model is built by a.
    @Suppress("UNCHECKED_CAST")
    override fun <T : X_2> create(j: Class<T>): T = a(j) as T


    // The argument is ignored: kind 1 hides the login progress and shows a toast, and any other
    // kind runs `target` as an `Action`.
    override fun accept(json: Any?) {
        when (kind) {
            1 -> {
                (target as LoginActivity).hideProgress()
                val laptopsList = Toast.makeText(
                    (target as LoginActivity).baseContext,
                    "Sorry, we could not find your credentials, please register first",
                    Toast.LENGTH_LONG
                )
                laptopsList.show()
            }
            else -> {
                (target as Action).run()
            }
        }
    }

    // `Class.cast` throws `ClassCastException` when the value is not an instance of the stored
    // class.
    override fun apply(json: Any): Any? =
        (target as Class<*>).cast(json)

    // The AppState selection is set before launching, even when m3UEntry is null, in which case the
    // activity starts without extras. finish() removes the list from the back stack.
    override fun onEntryClicked(model: MyM3UEntry) {
        // Kind 26 opens the phone player and any other kind opens the TV player; apart from the
        // classes, the two branches are the same.
        when (kind) {
            26 -> {
                val intent = Intent((target as ReplayActivities).activity, ReplayActivity::class.java)
                val catalogItemDownload = model.m3UEntry
                AppState.selectedEntry = catalogItemDownload
                AppState.selectedItem = model
                if (catalogItemDownload != null) {
                    intent.putExtra("name", catalogItemDownload.name)
                    intent.putExtra("link", AppState.selectedEntry.url)
                    intent.putExtra("channel_name", AppState.selectedEntry.channel.name)
                    intent.putExtra("channel_id", AppState.selectedEntry.channel.stream_id)
                }
                (target as ReplayActivities).startActivity(intent)
                (target as ReplayActivities).finish()
            }

            else -> {
                val intent =
                    Intent((target as ReplayActivitiesTv).activity, ReplayActivityTv::class.java)
                val catalogItemDownload = model.m3UEntry
                AppState.selectedEntry = catalogItemDownload
                AppState.selectedItem = model
                if (catalogItemDownload != null) {
                    intent.putExtra("name", catalogItemDownload.name)
                    intent.putExtra("link", AppState.selectedEntry.url)
                    intent.putExtra("channel_name", AppState.selectedEntry.channel.name)
                    intent.putExtra("channel_id", AppState.selectedEntry.channel.stream_id)
                }
                (target as ReplayActivitiesTv).startActivity(intent)
                (target as ReplayActivitiesTv).finish()
            }
        }
    }

    // Completes the builder that `e`, `j` and `l` filled in.
    override fun build(): O.i_2 {
        return O.i_2(Z1.j((target as ContentInfo.Builder).build()))
    }

    // Dismissing the keyboard does nothing; only query changes and submits trigger a search.
    override fun onKeyboardDismiss(query: String?) {
    }

    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null)
            client.release()
    }

    // Moves one page back, reading the index from the view passed in and applying it to the pager
    // held by `target`. For example, page 3 becomes 2, animated. The event counts as handled even
    // when user input is disabled and nothing moves.
    override fun d(view: View): Boolean {
        val currentItem = (view as ViewPager2).currentItem - 1
        val pager = (target as p_2).e as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(currentItem, true)
        }
        return true
    }

    // `e`, `j` and `l` each forward one value (extras, link uri, flags) to a `C2.l_2` helper on
    // the same `ContentInfo.Builder`.
    override fun e(bundle: Bundle?) {
        C2.l_2.t((target as ContentInfo.Builder), bundle)
    }

    // The extras are dropped, so this path ends in `a` just as the one-argument `create` does.
    override fun <T : X_2> create(j: Class<T>, k: CreationExtras): T {
        return create(j)
    }

    override fun g(url: String?, code: Int, call: IOException?, headers: ByteArray?, e: Map<Any?, Any?>?) {
        (target as J1_2).I(url, code, call, headers, e)
    }

    // The argument is unused; copying `target` into a new list hands `t4.b_2.q` a snapshot rather
    // than the live list.
    override fun h(json: O3.i_2): Any? {
        val list = ArrayList<Any?>()
        list.addAll(target as Collection<Any?>)
        return t4.b_2.q(list)
    }

    // Holds both this object's monitor and the storage's own lock, which the finally block
    // releases even if clearing throws.
    @Synchronized
    fun clearStorage() {
        val storage = target as b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    // Starts selection from a new empty list and opens an action mode only if none is active, then
    // toggles the pressed index.
    override fun onItemLongClick(index: Int) {
        val selectedIndexes = ArrayList<Int>()
        (target as AddLinkActivities).selectedLinks = selectedIndexes
        (target as AddLinkActivities).isSelectionMode = true
        if ((target as AddLinkActivities).actionMode == null) {
            (target as AddLinkActivities).actionMode =
                (target as AddLinkActivities).startActionMode((target as AddLinkActivities).itemClickListener)
        }
        (target as AddLinkActivities).toggleItemSelection(index)
    }

    override fun j(uri: Uri?) {
        C2.l_2.s((target as ContentInfo.Builder), uri)
    }

    // Outside selection mode a plain click does nothing here.
    override fun onItemClick(position: Int) {
        val addLinkActivities = target as AddLinkActivities
        if (addLinkActivities.isSelectionMode) {
            addLinkActivities.toggleItemSelection(position)
        }
    }

    override fun l(flags: Int) {
        C2.l_2.r((target as ContentInfo.Builder), flags)
    }

    // The selection is fixed to "query = ?", so `selectionArgs` should carry one value. The method
    // returns null both when no client was acquired and when the provider call fails remotely.
    override fun m(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (ex: RemoteException) {
            return null
        }

    }

    override fun onApplyWindowInsets(view: View, insets: G0_2): G0_2 {
        // AppBarLayout.onWindowInsetChanged keeps the insets, redraws and relayouts as described.
        return AppBarInternals.onWindowInsetChanged(target as AppBarLayout, insets)
    }

    // Null or empty text is ignored. The query string is not passed on, and `runSearch` receives
    // only the activity.
    override fun onSearchQueryChange(query: String?) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        SearchActivity.runSearch(target as SearchActivity)
    }

    override fun onSearchQuerySubmit(query: String?) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        SearchActivity.runSearch(target as SearchActivity)
    }

    // Takes a Kotlin class and forwards its Java class, with the extras, to `create`.
    fun r(j: kotlin.reflect.KClass<out X_2>, k: CreationExtras): X_2 {
        return create(j.java, k)
    }


    // Runs `startSession` immediately only when `p` accepts the current time and the process is in
    // the foreground. Otherwise the flag set through `L.a(true)` stays for `onUserActivity` to act
    // on through `L.b()`.
    fun startSessionIfForeground() {
        (target as w1_2).k()
        if ((target as w1_2).i().p(System.currentTimeMillis())) {
            (target as w1_2).i().L.a(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            // 100 = IMPORTANCE_FOREGROUND
            if (processInfo.importance == 100) {
                (target as w1_2).zzj().M
                    .c("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    // The timestamp is stored in `P` whether or not `p` accepts it. A session starts only if
    // `L.b()` reports the pending flag, which `startSession` clears.
    fun onUserActivity(value: Long, hasParams: Boolean) {
        (target as w1_2).k()
        (target as w1_2).r()

        if ((target as w1_2).i().p(value)) {
            (target as w1_2).i().L.a(true)
            ((target as w1_2).d as q0_2).l().t()
        }
        (target as w1_2).i().P.b(value)
        if ((target as w1_2).i().L.b()) {
            startSession(value)
        }
    }

    // When `g()` is false it returns before recording anything, so the pending flag stays set for
    // a later call.
    fun startSession(value: Long) {
        (target as w1_2).k()
        if (!((target as w1_2).d as q0_2).g()) {
            return
        }

        (target as w1_2).i().P.b(value)

        // The elapsed-realtime value is only logged; every stored value derives from `value`.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        (target as w1_2).zzj().M.b(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds: 5432100 ms gives 5432. It is written
        // as "_sid", kept in `Q`, and sent with the "_s" event.
        val sessionId = value / 1000L
        (target as w1_2).l().r(value, sessionId, "auto", "_sid")
        (target as w1_2).i().Q.b(sessionId)
        (target as w1_2).i().L.a(false)

        val bundle3 = Bundle()
        bundle3.putLong("_sid", sessionId)
        (target as w1_2).l().C("auto", "_s", bundle3, value)

        // The "_ssr" event is logged only when a non-empty value is stored.
        val referrer: String? = (target as w1_2).i().V.i()
        if (!TextUtils.isEmpty(referrer)) {
            val bundle4 = Bundle()
            bundle4.putString("_ffr", referrer)
            (target as w1_2).l().C("auto", "_ssr", bundle4, value)
        }
    }

    override fun zza(
        intent: String?,
        uri: String?,
        bundle: Bundle?
    ) {
        // Any non-empty first argument throws. Otherwise the bundle is logged as an "_err" event
        // at the current time, and the second argument is never read.
        if (!TextUtils.isEmpty(intent)) {
            throw IllegalStateException("Unexpected call on client side")
        }

        (target as O0_2).D("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

}
