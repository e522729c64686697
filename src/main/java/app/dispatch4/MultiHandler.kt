/*
 * Implements many unrelated callback interfaces in one class, each of which casts `target` to the
 * type it needs and delegates to it. A callback method that serves several uses picks its branch
 * from `kind`: `onActivityResult`, `perform` and `onResponse` do this. The constructor that takes
 * only a kind builds its own target: a route set for 9, nothing for 14, and a connection pool for
 * any other value. The other constructors build a thread pool (kind 7) or a ViewModel provider
 * (kind 13), or store a given target as it is. Callers must pair each kind with a target of the
 * matching type, because a mismatch fails with ClassCastException at the first callback.
 */
package app.dispatch4

import com.raldelix.appfabflix.R
import accessibility.AccessibilityCommand
import androidx.activity.result.ActivityResult as ResultData
import androidx.activity.result.ActivityResultCallback as ResultCallback
import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.leanback.widget.HorizontalGridView
import app.browse2.PlaylistTabsFragment as ChannelListFragment
import cleanup.CleanupTask
import com.raldelix.appfabflix.App
import com.raldelix.appfabflix.models.M3UEntry
import com.raldelix.appfabflix.models.PlaylistItem
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem
import com.raldelix.appfabflix.phone.ui.ActivityChannels
import com.raldelix.appfabflix.players.AboutMovieActivity
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone
import com.raldelix.appfabflix.players.ActivitySelectCategory
import com.raldelix.appfabflix.players.ActivitySelectChannel
import com.raldelix.appfabflix.players.BackgroundTarget
import com.raldelix.appfabflix.players.MovieDetailActivityNew
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment
import com.raldelix.appfabflix.tv.fragment.TvPlayerFragment
import com.bumptech.glide.Glide
import com.google.android.material.behavior.SwipeDismissBehavior
import coroutine.AwaitingContinuation
import coroutines.CoroutineContinuation
import datastore.PreferenceStore
import drawer.DrawerToggleDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras as ModelCreationExtras
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.FragmentActivity
import com.android.volley.Response.ErrorListener as ResponseListener
import com.android.volley.VolleyError as Response
import com.google.android.material.behavior.SwipeDismissInternals
import flow.DataFlow
import fonts.FontApplier
import functions.TransformFunction
import inject.ValueProvider
import listener.Listener
import navigation.BottomNavigation
import navigation.ItemSelectedListener
import net.NetRoute
import netutil.NetThreadFactory
import netutil.NetUtil
import androidx.paging.PagingData as PageData
import pool.ConnectionPoolState
import prefs.UpdateTransform
import rx.ResultObserver
import rx.ValueEmitter
import rxfunctions.PairConsumer
import rxfunctions.PairFunction
import rxfunctions.ValueConsumer
import rxfunctions.ValueFunction
import io.reactivex.internal.functions.ObjectHelper
import scheduling.TaskScheduler
import state.AppState
import tasks.PendingTask
import tasks.PendingTaskImpl
import tasks.TaskCompleteListener
import textlayout.TextCollapseHelper
import viewcompat.ViewAction
import viewcompat.ViewHelper
import viewmodel.ChannelsNavigationListener
import androidx.lifecycle.ViewModelProvider as ViewModelRegistry
import app.m3u.query.PlaylistViewModel as MovieDetailViewModel
import workbase.ResultHelper
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose callback whose behaviour is selected by [kind] and which works on [target].
 */
class MultiHandler : ValueConsumer, PairFunction, ValueFunction, AccessibilityCommand, TaskCompleteListener,
    Listener, ViewAction, androidx.leanback.widget.f0_2, androidx.leanback.widget.D0_2, PreferenceStore,
    ValueProvider, ResponseListener, ResultCallback<ResultData>, androidx.lifecycle.Observer<Any?>, ViewModelProvider.Factory,
    FontApplier, MenuBuilder.Callback, DrawerToggleDelegate {

    /**
     * Picks the branch in the multi-use callbacks. Kinds the `when` blocks do not name fall to
     * their `else` branch, so any unlisted kind behaves like the default case.
     */
    var kind: Int
    /**
     * Every callback casts this to its own expected type, so one instance should only be
     * registered for callbacks that agree on the type.
     */
    @JvmField var target: Any? = null

    /**
     * Kind 14 leaves target null, so any callback that casts it would then fail.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only `removeRoute` reads this set, and it locks on this handler.
            9 -> target = LinkedHashSet<NetRoute>()
            14 -> {
                // No target is needed for this kind.
            }
            else -> {
                // Pool defaults: at most 5 idle connections, each kept alive for 5 minutes, which
                // is stored as 300,000,000,000 ns.
                val timeUnit = TimeUnit.MINUTES
                val taskRunner = TaskScheduler.INSTANCE
                val pool = ConnectionPoolState()
                pool.maxIdleConnections = 5
                pool.keepAliveDurationNs = timeUnit.toNanos(5L)
                // Cleanup is queued on the shared TaskScheduler rather than on a thread of its
                // own.
                pool.cleanupQueue = taskRunner.newQueue()
                val name = "${NetUtil.clientName} ConnectionPool"
                // The task name is the client name followed by " ConnectionPool".
                pool.cleanupTask = CleanupTask(pool, name, 2)
                // The pool starts with no connections.
                pool.connections = ConcurrentLinkedQueue()
                target = pool
            }
        }
    }

    /**
     * Has zero core threads and no upper thread limit, and idle threads end after 60 s. The
     * SynchronousQueue holds nothing, so each task reuses an idle thread if one exists and
     * otherwise starts a new one.
     */
    constructor(threadFactory: NetThreadFactory) {
        kind = 7
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Uses empty creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) :
        this(store, factory, ModelCreationExtras.Empty)

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: ModelCreationExtras
    ) {
        kind = 13
        // `get` below reads ViewModels back from this provider.
        val registry = ViewModelRegistry(store, factory, defaultCreationExtras)
        target = registry
    }

    /**
     * Takes the owner's default creation extras when it offers them, and empty extras otherwise.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ModelCreationExtras.Empty
    )

    /**
     * Does no kind-specific setup, so the caller supplies the target the chosen callbacks expect.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores `modelClass` and always builds the detail ViewModel from the activity's
        // repository. Asking for any other class therefore fails where the caller uses the result.
        return MovieDetailViewModel((target as MovieDetailActivityNew).repository) as T
    }

    override fun accept(value: Any?) {
        // Only a Throwable is accepted here, and it is passed to the observer's `onError`.
        val error = value as Throwable
        (target as ResultObserver).onError(error)
    }

    override fun apply(value: Any?): Any? {
        // The combiner takes an array, so the single value is wrapped in a one-element array. A
        // null result raises NullPointerException with the message below.
        val result = (target as CombiningOperator).combiner.apply(arrayOf(value))
        ObjectHelper.requireNonNull(result, "The combiner returned a null value")
        return result
    }

    override fun onActivityResult(value: ResultData?) {
        val result = value as ResultData
        when (kind) {
            18 -> {
                // -1 is Activity.RESULT_OK.
                if (result.resultCode == -1) {
                    val entryIndex = App.getInstance().getSettings().getLastViewChannelIndex()
                    val playlistIndex = App.getInstance().getSettings().getLastViewPlaylistIndex()
                    // Settings hold -1 when nothing was viewed last, and nothing is played in that
                    // case.
                    if (entryIndex != -1 && playlistIndex != -1) {
                        val activity = target as ActivityPlayerWithPlayListPhone
                        val playlistItems = activity.playlistItems
                        val entries = activity.entries
                        // The saved playlist still exists. For example, playlistIndex 2 with three
                        // playlists selects the third and shows its title. The entry index is
                        // checked against the activity's `entries`, so entryIndex 5 with four
                        // entries stops after the title and nothing plays.
                        if (playlistItems != null && playlistItems.size > playlistIndex) {
                            val playlistItem: PlaylistItem =
                                (playlistItems[playlistIndex] as MyPlaylistItem).playlistItem
                            activity.selectedPosition = playlistIndex
                            activity.showTitle(playlistItem.title)
                            if (entries == null || entries.size <= entryIndex) {
                                return
                            }
                            // The shared current index must match the entry before playback
                            // starts.
                            AppState.currentIndex = entryIndex
                            activity.playEntry(entries[entryIndex] as M3UEntry, entryIndex)
                        } else {
                            // Fallback when the saved playlist is gone: it uses the playlist at
                            // position 1 only, never 0, and only if that playlist has entries.
                            if (playlistItems == null || playlistItems.size <= 1 ||
                                (playlistItems[1] as MyPlaylistItem).playlistItem.m3UEntries.isNullOrEmpty()
                            ) {
                                return
                            }
                            val playlistItem: PlaylistItem = (playlistItems[1] as MyPlaylistItem).playlistItem
                            activity.selectedPosition = 1
                            activity.showTitle(playlistItem.title)
                            AppState.currentIndex = 0
                            // Plays the fallback playlist's first entry, with the current index
                            // set to 0 to match.
                            activity.playEntry(playlistItem.m3UEntries!![0] as M3UEntry, 0)
                        }
                    }
                }
            }
            19 -> {
                // A result without data is ignored even when it is OK.
                if (result.resultCode == -1 && result.data != null) {
                    val intent = Intent()
                    val activity = target as ActivitySelectCategory
                    // Copies the four player-position flags into the reply. The receiver must read
                    // these exact key strings.
                    intent.putExtra("isPlayerTopLeft", activity.isPlayerTopLeft)
                    intent.putExtra("isPlayerTopRight", activity.isPlayerTopRight)
                    intent.putExtra("isPlayerBottonLeft", activity.isPlayerBottomLeft)
                    intent.putExtra("isPlayerBottonRight", activity.isPlayerBottomRight)
                    // Reports OK and closes this screen, so the choice passes one level further
                    // up.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            else -> {
                // Any other kind resumes playback in the fragment on an OK result that carries
                // data.
                if (result.resultCode == -1 && result.data != null) {
                    (target as TvPlayerFragment).startPlayback()
                }
            }
        }
    }

    override fun updateData(transform: TransformFunction, continuation: CoroutineContinuation): Any? {
        // Wraps the transform with a null second argument, then returns whatever the wrapped store
        // returns.
        val step = UpdateTransform(transform, null)
        return (target as PreferenceStore).updateData(step, continuation)
    }

    override fun perform(view: View): Boolean {
        var handled = false
        when (kind) {
            3 -> {
                val behavior = target as SwipeDismissBehavior<*>
                if (behavior.canSwipeDismissView(view)) {
                    // Layout direction 1 is RTL.
                    val rtl = view.layoutDirection == 1
                    val direction = SwipeDismissInternals.swipeDirection(behavior)
                    // The view is moved left by its width for direction 0 in RTL or direction 1 in
                    // LTR, and right otherwise. For example, a 200 px view with direction 1 in LTR
                    // is offset by -200.
                    ViewHelper.offsetHorizontally(
                        if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width,
                        view
                    )
                    // Together with the offset, this hides the view while it stays in the layout.
                    view.alpha = 0.0f
                    handled = true
                }
                return handled
            }
            else -> {
                val drawerLayout = target as DrawerLayout
                // Lock mode 2 is LOCK_MODE_LOCKED_OPEN, so a drawer locked open is left alone.
                // Closing is animated.
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                    drawerLayout.closeDrawer(view, true)
                    handled = true
                }
                return handled
            }
        }
    }

    override fun isNavigationVisible(): Boolean {
        val actionBar: ActionBar? = (target as Activity).actionBar
        // 4 is ActionBar.DISPLAY_HOME_AS_UP. The result is false when the activity has no action
        // bar.
        return actionBar != null && (actionBar.displayOptions and 4) != 0
    }

    override fun onFontApplied(typeface: Typeface) {
        val helper = target as TextCollapseHelper
        // Relayout happens only when setting the typeface reports a change.
        if (helper.setTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    override fun get(): Any? {
        // Returns the package name of the context supplied by the wrapped provider. A null name
        // throws NullPointerException with the message below.
        val packageName: String = ((target as ValueProvider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun getData(): DataFlow {
        return (target as PreferenceStore).getData()
    }

    /**
     * Synchronized on this handler, so removals are serialized with any other code that locks it.
     * Removing a route that is absent changes nothing.
     */
    @Synchronized
    fun removeRoute(route: NetRoute) {
        (target as LinkedHashSet<NetRoute>).remove(route)
    }

    /**
     * Falls back to the activity when there is no action bar, and `getThemeUpIndicator` reads its
     * attribute from this context.
     */
    override fun getThemeUpContext(): Context {
        val activity = target as Activity
        val actionBar: ActionBar? = activity.actionBar
        return if (actionBar != null) actionBar.themedContext else activity
    }

    /**
     * Volley errors take the same path as `onResponse`. The error object itself is never read.
     */
    override fun onErrorResponse(error: Response?) = onResponse(error)

    fun onResponse(response: Response?) {
        when (kind) {
            17 -> {
                val activity = target as AboutMovieActivity
                // The description is set before the try block, so it shows even when the movie
                // data cannot be parsed.
                activity.descriptionText.setText(activity.description)
                try {
                    // A non-numeric rating throws here, and the views below keep their current
                    // state.
                    val rating = AppState.selectedEntry.movie.rating.toFloat()
                    val ratingText = AppState.selectedEntry.movie.rating_5based.toString()
                    // A zero rating hides both the bar and the text, since 8 is View.GONE.
                    // Otherwise the text shows the 5-based value and the bar gets the parsed
                    // rating.
                    if (rating != 0.0f) {
                        activity.ratingText.setText(ratingText)
                        activity.ratingBar.rating = rating
                    } else {
                        activity.ratingBar.visibility = 8
                        activity.ratingText.visibility = 8
                    }
                    activity.groupTitleText.setText(AppState.selectedEntry.groupTitle)
                    // Loads the movie image with Glide into a BackgroundTarget built from this
                    // handler.
                    Glide.with(activity).load(AppState.selectedEntry.movie.imageUrl)
                        .into(BackgroundTarget(this, 1) as com.bumptech.glide.request.target.Target<Drawable>)
                } catch (e: Exception) {
                    // Missing or malformed movie data leaves the views as they are.
                }
            }
            else -> {
                val rating: Float
                val ratingText: String
                // Both values are read before the fragment is cast, so bad movie data returns
                // without touching anything.
                try {
                    rating = AppState.selectedEntry.movie.rating.toFloat()
                    ratingText = AppState.selectedEntry.movie.rating_5based.toString()
                } catch (e: Exception) {
                    return
                }
                val fragment = target as MovieLookupFragment
                try {
                    // Same rule as kind 17: the bar and text are shown for a non-zero rating and
                    // set to GONE for zero.
                    if (rating != 0.0f) {
                        fragment.genreView.setText(ratingText)
                        fragment.ratingBar.rating = rating
                    } else {
                        fragment.ratingBar.visibility = 8
                        fragment.genreView.visibility = 8
                    }
                } catch (e: Exception) {
                    // Views that are not available are left untouched.
                }
            }
        }
    }

    /**
     * Acts only when the holder's `o` is true. It finds the item holder for `view`, or for the
     * grid's selected position when `view` is null. It then calls `J.f` with that holder's view
     * holder and item plus the holder and its `g`, or with two nulls when no item holder is found.
     * A null `J` means no call is made.
     */
    override fun k(view: View?) {
        val holder = target as androidx.leanback.widget.B_2
        if (holder.o) {
            val gridView: HorizontalGridView = holder.O
            val itemHolder = (if (view != null) gridView.getChildViewHolder(view)
                else gridView.findViewHolderForPosition(gridView.selectedPosition)) as androidx.leanback.widget.ItemBridgeAdapter.ViewHolder?
            if (itemHolder == null) {
                val listener = holder.J
                if (listener != null) {
                    listener.f(null, null, holder, holder.g)
                }
            } else {
                val listener = holder.J
                if (listener != null) {
                    val item = itemHolder.item
                    val row = holder.g
                    listener.f(itemHolder.viewHolder, item, holder, row)
                }
            }
        }
    }

    /**
     * Sets the indicator and the description together, and does nothing without an action bar.
     */
    override fun setUpIndicator(drawable: Drawable?, descriptionRes: Int) {
        val actionBar: ActionBar? = (target as Activity).actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val kClass = modelClass.kotlin
        val canonicalName = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For class a.B the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B", so each
        // store keeps one instance per class.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return (target as ViewModelRegistry).get(key, modelClass)
    }

    /** The name most screens call get(modelClass) by. */
    fun <T : ViewModel> resolveViewModel(modelClass: Class<T>): T = get(modelClass)

    override fun onChanged(value: Any?) {
        val pageData = value as PageData<Any>
        val activity = target as ActivitySelectChannel
        val adapter = activity.channelAdapter
        if (adapter != null) {
            // The adapter is tied to the activity lifecycle, and page data that arrives before the
            // adapter exists is dropped.
            adapter.submitData(activity.lifecycle, pageData)
        }
    }

    override fun onComplete(task: PendingTask) {
        val exception = task.exception
        // The exception is checked first, so a failed task resumes with a failure even if it is
        // also marked canceled.
        if (exception == null) {
            // A canceled task cancels the waiting continuation instead of resuming it.
            if ((task as PendingTaskImpl).canceled) {
                (target as AwaitingContinuation).cancel(null)
            } else {
                (target as AwaitingContinuation).resumeWith(task.result)
            }
        } else {
            (target as AwaitingContinuation).resumeWith(ResultHelper.createFailure(exception))
        }
    }

    /**
     * Each known item builds a fresh list fragment for its tab name and puts it in
     * `channels_content`. The method then returns false. An unknown item returns true with no
     * change, and a missing listener returns false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationBar = target as BottomNavigation
        val listener: ItemSelectedListener? = navigationBar.selectedListener
        val handled = false
        if (listener != null) {
            val activity: FragmentActivity =
                (listener as ChannelsNavigationListener).activity as ActivityChannels
            val transaction: androidx.fragment.app.a_2
            val fragment: ChannelListFragment
            when (item.itemId) {
                R.id.nav_live -> {
                    val fragmentManager = activity.supportFragmentManager
                    transaction = androidx.fragment.app.a_2(fragmentManager)
                    fragment = ChannelListFragment.newInstance("live")
                }
                R.id.nav_vod -> {
                    val fragmentManager = activity.supportFragmentManager
                    transaction = androidx.fragment.app.a_2(fragmentManager)
                    fragment = ChannelListFragment.newInstance("vod")
                }
                R.id.nav_favorite -> {
                    val fragmentManager = activity.supportFragmentManager
                    transaction = androidx.fragment.app.a_2(fragmentManager)
                    fragment = ChannelListFragment.newInstance("favorite")
                }
                R.id.nav_series -> {
                    val fragmentManager = activity.supportFragmentManager
                    transaction = androidx.fragment.app.a_2(fragmentManager)
                    fragment = ChannelListFragment.newInstance("series")
                }
                else -> return true
            }
            transaction.j(fragment, R.id.channels_content)
            transaction.e(false)
        }
        return handled
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Mode changes need no handling.
    }

    /**
     * Reads `homeAsUpIndicator` from the action bar style of the themed context.
     */
    override fun getThemeUpIndicator(): Drawable? {
        val array: TypedArray = getThemeUpContext()
            .obtainStyledAttributes(
                null, intArrayOf(android.R.attr.homeAsUpIndicator),
                android.R.attr.actionBarStyle, 0
            )
        val drawable = array.getDrawable(0)
        // The drawable is already extracted, so recycling the TypedArray here is safe to do before
        // returning it.
        array.recycle()
        return drawable
    }

    override fun setUpDescription(descriptionRes: Int) {
        val actionBar: ActionBar? = (target as Activity).actionBar
        if (actionBar != null) {
            // Changes only the description and leaves the indicator as it is.
            actionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    override fun apply(value: Any?, emitterValue: Any?): Any? {
        // The consumer gets the value and the emitter. The original value is returned unchanged.
        val emitter = emitterValue as ValueEmitter
        (target as PairConsumer).accept(value, emitter)
        return value
    }
}
