/*
 * Bundles many small, unrelated jobs into one Runnable: the constructor stores a target t and a
 * branch code what, and run switches on what, casts t to the type that branch needs and acts on
 * it. There are 29 numbered branches plus a fallback; many dismiss a showing loading dialog, while
 * others peek a drawer, deliver task results, rebuild a toolbar menu, deliver batched bitmaps,
 * hide a scrollbar or refresh invalidated database tables. All changed state lives in t, so a t
 * that does not match its code fails with ClassCastException inside run.
 */
package com.raldelix.appfabflix.players

import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.DecorToolbar
import androidx.recyclerview.widget.StaggeredGridGaps
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import apiclient.ApiCallbacks
import apiclient.ApiConnection
import apiclient.SignInHandler
import state.AppState
import app.dispatch2.DelayedTask as CallbackHolder
import closing.Closeables
import com.raldelix.appfabflix.tv.fragment.ProgressUpdateTask as TvLoadingDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.common.ConnectionResult as ConnectionStatus
import app.brilabex.DelayedUiTask as DetailsLoadingDialog
import app.brilabex.PlayerEventListener as DetailsPlayerListener
import app.browse.DelayedUiTask as SeriesLoadingDialog
import drawables.AnimatedStateDrawable
import drawer.DrawerDragCallback
import drawer.DrawerHost
import drawer.DrawerParams
import emptyset.EmptyIntSet
import imagebatch.BatchedRequest
import imagebatch.ImageHolder
import imageloader.BitmapLoader
import invalidation.ObserverEntry
import invalidation.TableChangeTracker
import menus.PanelMenuCallback
import merged.SharedCallback
import pending.PendingCall
import queries.RawQuery
import recycler.ScrollbarAnimator
import setbuilder.IntSetBuilder
import setutils.SetBuilders
import sheet.SheetDialogFragment
import sheet.SheetDismissAction
import signin.SignOutCallback
import tasks.AsyncResultTask
import tasks.ResultListener
import timeouts.PendingRequest
import toolbar.ToolbarActionHost
import java.io.IOException

/** Runs one of several small tasks, chosen by [what], against [t]. */
class MultiTaskRunnable(val t: Any?, val what: Int) :
    Runnable {

    /**
     * Keeps only the pending call, as t, and fixes what at 21, so run takes branch 21; callbacks
     * is not stored.
     */
    constructor(callbacks: ApiCallbacks, call: PendingCall) : this(call, 21)

    /** Collects the ids of invalidated tables and clears their flags when any were found. */
    fun readInvalidatedTableIds(): IntSetBuilder {
        // Needs t to be a TableChangeTracker; branch 26 calls this inside the write transaction it
        // opens, so the read and the flag cleanup commit together.
        val tracker = t as TableChangeTracker
        val ids = IntSetBuilder()
        // Every row flagged as invalidated is read, and the first column of each row is taken as
        // the table id.
        val cursor: Cursor = tracker.database.query(
            RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0, false),
            null
        )
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0))
            }
        } catch (e: Throwable) {
            // On any failure while reading, the cursor is closed with the error attached and the
            // same error is rethrown, so the success path's close below never runs twice.
            try {
                throw e
            } finally {
                Closeables.closeFinally(cursor, e)
            }
        }
        Closeables.closeFinally(cursor, null)
        val tableIds = SetBuilders.build(ids)
        // The cleanup statement runs only when at least one id was found, so an empty log causes
        // no write.
        if (!tableIds.backing.isEmpty()) {
            // A missing cleanup statement throws IllegalStateException, which branch 26 catches
            // and turns into an empty set, so no observer is notified.
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = tracker.cleanupStatement
                ?: throw IllegalArgumentException("Required value was null.")
            statement.executeUpdateDelete()
        }
        return tableIds
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Branches 0, 1 and 6 to 10 swallow exceptions from dismissing; branches 2, 4, 11, 27 and
        // the fallback do not, so their exceptions reach whatever runs this Runnable.
        when (what) {
            0 -> {
                val holder = t as DelayedUiTask
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            1 -> {
                val holder = t as SeriesLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            2 -> if ((t as SeriesLoadingDialog).dialog != null && (t as SeriesLoadingDialog).dialog.isShowing()) {
                (t as SeriesLoadingDialog).dialog.dismiss()
            }
            3 -> {
                val fullScreen =
                    ((t as CallbackHolder).target as FullScreenPlayerListener).fullScreenPlayer.fullScreen
            }
            4 -> if ((t as SeriesLoadingDialog).dialog != null && (t as SeriesLoadingDialog).dialog.isShowing()) {
                (t as SeriesLoadingDialog).dialog.dismiss()
            }
            // After dismissing the dialog, picks an episode to start: with no last-watched info it
            // plays the first entry, otherwise the saved indexPosition if it is below the list
            // size. Example: 5 episodes and indexPosition 4 plays entry 4; indexPosition 5 plays
            // nothing.
            5 -> {
                val holder = t as SeriesLoadingDialog
                if (holder.dialog != null && holder.dialog.isShowing()) {
                    holder.dialog.dismiss()
                }
                if ((holder.target as SeriesPlayActivity).episodeList.size > 0) {
                    if (AppState.currentEntry.seriesCategory.lastWatchedEpisodesInfo == null) {
                        val activity2 = holder.target as SeriesPlayActivity
                        activity2.playEpisodeFromJson(
                            activity2.episodeList[0].toString()
                        )
                    } else if ((holder.target as SeriesPlayActivity).episodeList.size
                        > AppState.currentEntry.seriesCategory.lastWatchedEpisodesInfo.indexPosition
                    ) {
                        val activity3 = holder.target as SeriesPlayActivity
                        activity3.playEpisodeFromJson(
                            activity3.episodeList[
                                AppState.currentEntry.seriesCategory.lastWatchedEpisodesInfo.indexPosition
                            ].toString()
                        )
                    }
                    // The adapter is refreshed whenever the list is non-empty, even when no
                    // episode was started above.
                    val episodeAdapter = (holder.target as SeriesPlayActivity).episodeAdapter
                    if (episodeAdapter != null) {
                        episodeAdapter.notifyDataSetChanged()
                    }
                }
            }
            6 -> {
                val holder = t as TvLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            7 -> {
                val holder = t as TvLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            8 -> {
                val holder = t as TvLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            9 -> {
                val holder = t as TvLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            10 -> {
                val holder = t as TvLoadingDialog
                try {
                    if (holder.dialog != null && holder.dialog.isShowing()) {
                        holder.dialog.dismiss()
                    }
                } catch (e: Exception) {
                    // dismissing is best effort
                }
            }
            11 -> if ((t as TvLoadingDialog).dialog != null && (t as TvLoadingDialog).dialog.isShowing()) {
                (t as TvLoadingDialog).dialog.dismiss()
            }
            12 -> {
                // Slides a closed drawer out so edgeSize pixels show, marking it as peeking;
                // gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
                val d1 = t as DrawerDragCallback
                val offset = d1.dragHelper.edgeSize
                val gravity = d1.gravity
                val isLeftDrawer = gravity == 3
                val drawerLayout: DrawerHost = d1.drawerLayout
                val drawerToOffset: View?
                val offsetForOffset: Int
                if (isLeftDrawer) {
                    drawerToOffset = drawerLayout.f(3)
                    // Left drawer target is its width hidden off-screen plus the edge, e.g. width
                    // 300 and edge 20 gives left -280; a right drawer in a 1080-wide layout gives
                    // 1060.
                    offsetForOffset = (if (drawerToOffset != null) -drawerToOffset.width else 0) + offset
                } else {
                    drawerToOffset = drawerLayout.f(5)
                    offsetForOffset = drawerLayout.width - offset
                }
                // Only a drawer still further hidden than the peek position is moved, so one that
                // is already further out is never pulled back.
                if (drawerToOffset != null && ((isLeftDrawer && drawerToOffset.getLeft() < offsetForOffset) || (!isLeftDrawer && drawerToOffset.getLeft() > offsetForOffset))) {
                    if (drawerLayout.j(drawerToOffset) == 0) {
                        val lp: DrawerParams = drawerToOffset.getLayoutParams() as DrawerParams
                        d1.dragHelper.smoothSlideViewTo(drawerToOffset, offsetForOffset, drawerToOffset.getTop())
                        // The peeking flag is set after the slide starts and the layout
                        // invalidated so the moving drawer is redrawn.
                        lp.peeking = true
                        drawerLayout.invalidate()
                        val otherDrawer: View? = drawerLayout.f(if (gravity == 3) 5 else 3)
                        if (otherDrawer != null) {
                            drawerLayout.c(otherDrawer, true)
                        }
                        // P_3 guards a one-time synthetic ACTION_CANCEL sent to every child, so
                        // children drop any touch in progress once the drawer starts peeking; the
                        // event is recycled after use.
                        if (!drawerLayout.P_3) {
                            val now: Long = SystemClock.uptimeMillis()
                            val cancel: MotionEvent = MotionEvent.obtain(
                                now,
                                now,
                                MotionEvent.ACTION_CANCEL,
                                0.0f,
                                0.0f,
                                0
                            )
                            val childCount: Int = drawerLayout.getChildCount()
                            for (i in 0 until childCount) {
                                drawerLayout.getChildAt(i).dispatchTouchEvent(cancel)
                            }
                            cancel.recycle()
                            drawerLayout.P_3 = true
                        }
                    }
                }
            }
            13 -> {
                // Dismisses the sheet's fragment with its animation when animateDismiss is set,
                // otherwise straight away.
                val f = (t as SheetDismissAction).fragment
                if (f.animateDismiss) {
                    SheetDialogFragment.dismissWithAnimation(f)
                } else {
                    f.dismiss()
                }
            }
            14 -> {
                // Results are delivered only when one exists and the future was not cancelled; a
                // non-null value goes to each success listener, otherwise the exception goes to
                // each failure listener.
                val task = this.t as AsyncResultTask
                if (task.result != null && !task.future.isCancelled) {

                    val taskResult = task.result
                    val value = taskResult.value

                    if (value != null) {
                        // Listener lists are copied first so a listener that adds or removes
                        // listeners during delivery does not disturb the loop.
                        val listenersCopy = ArrayList<Any?>(task.successListeners)
                        for (listener in listenersCopy) {
                            (listener as ResultListener<Any?>).onResult(value)
                        }
                    } else {
                        val error = taskResult.exception
                        val listenersCopy = ArrayList<Any?>(task.failureListeners)
                        if (!listenersCopy.isEmpty()) {
                            for (listener in listenersCopy) {
                                (listener as ResultListener<Any?>).onResult(error)
                            }
                        }
                    }
                }
            }
            15 -> {
                // Menu callbacks are installed on the toolbar only on the first run, tracked by
                // menuCallbackSet.
                val actionHost = t as ToolbarActionHost
                val windowCallback: Window.Callback = actionHost.windowCallback
                val menuCallbackSet = actionHost.menuCallbackSet
                val decorToolbar: DecorToolbar = actionHost.decorToolbar
                if (!menuCallbackSet) {
                    decorToolbar.setMenuCallbacks(
                        SharedCallback(actionHost, 4),
                        PanelMenuCallback(actionHost, 26)
                    )
                    actionHost.menuCallbackSet = true
                }
                val supportMenu: Menu = decorToolbar.getMenu()
                val parentSupportMenu: MenuBuilder? =
                    supportMenu as? MenuBuilder
                // stop/start bracket the rebuild, and start is in finally so it runs even if a window
                // callback throws.
                parentSupportMenu?.stopDispatchingItemsChanged()
                try {
                    supportMenu.clear()
                    // The menu is rebuilt from the window callback for panel 0; if creating or
                    // preparing the panel returns false, the menu is cleared and left empty.
                    if (!windowCallback.onCreatePanelMenu(0, supportMenu) || !windowCallback.onPreparePanel(
                            0,
                            null,
                            supportMenu
                        )
                    ) {
                        supportMenu.clear()
                    }
                } finally {
                    parentSupportMenu?.startDispatchingItemsChanged()
                }
            }
            16 -> {
                val f: AnimatedStateDrawable = t as AnimatedStateDrawable
                // Refreshes the drawable's state and then invalidates it so the new state is
                // drawn.
                f.refresh(true)
                f.invalidateSelf()
            }
            // Fails the pending request with an IOException whose message is TIMEOUT.
            17 -> (t as PendingRequest).onFailure(IOException("TIMEOUT"))
            18 -> (t as ApiConnection).resume()
            19 -> {
                // Disconnects the signed-out connection's client with a message naming the
                // client's class.
                val client = ((t as SignOutCallback).connection as ApiConnection).client
                client.disconnect(
                    client.javaClass.name + " disconnecting because it was signed out."
                )
            }
            // Reports a ConnectionStatus built with code 4 to the sign-in handler's listener.
            20 -> (t as SignInHandler).listener.report(ConnectionStatus(4))
            21 -> throw NullPointerException()
            22 -> {
                // The non-null assertion throws when the layout has no end icon view; clicking it
                // and jumping drawables makes the icon show its new state without animating.
                val view: View = (t as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            23 -> {
                // Each container in each batch with a listener gets either the batch bitmap,
                // through deliverResponse with false, or the batch error; containers without a
                // listener are skipped.
                val loader = t as BitmapLoader
                for (batch in (loader.batchedResponses as HashMap<*, *>).values) {
                    val clientRequests = batch as BatchedRequest
                    for (container in clientRequests.containers as ArrayList<*>) {
                        val r = container as ImageHolder
                        val target = r.listener
                        if (target != null) {
                            val error = clientRequests.error
                            if (error == null) {
                                r.bitmap = clientRequests.responseBitmap
                                target.deliverResponse(r, false)
                            } else {
                                target.deliverError(error)
                            }
                        }
                    }
                }
                (loader.batchedResponses as HashMap<*, *>).clear()
                // The batches are cleared and pendingDelivery nulled, so nothing is delivered
                // twice and no delivery is recorded as pending.
                loader.pendingDelivery = null
            }
            24 -> {
                // State 1 cancels the running animation before hiding, state 2 hides directly, and
                // any other state leaves the scrollbar alone.
                val scrollbar = t as ScrollbarAnimator
                val state: Int = scrollbar.animationState
                val animator: ValueAnimator = scrollbar.showHideAnimator
                if (state == 1) {
                    animator.cancel()
                } else if (state != 2) {
                    return
                }
                // Sets state 3 and animates from the current value down to 0 over 500 ms, e.g.
                // from 0.6 to 0.
                scrollbar.animationState = 3
                animator.setFloatValues(animator.animatedValue as Float, 0f)
                animator.duration = 500
                animator.start()
            }
            // Has the layout manager check for and handle gaps in its staggered grid.
            25 -> StaggeredGridGaps.checkForGaps(t as StaggeredGridLayoutManager)
            26 -> {
                // Holding the close lock's read lock keeps the database from being closed while
                // invalidated tables are read; it is released in the finally block, including on
                // the early return.
                val tracker = t as TableChangeTracker
                val lock = tracker.database.closeLock.readLock()
                lock.lock()
                val invalidatedTables: Set<*> = try {
                    // Proceeds only when the tracker is ready, a pending refresh is claimed by
                    // flipping it from true to false, and the writable database is not already
                    // inside a transaction.
                    if (tracker.isReady() && tracker.pendingRefresh.compareAndSet(true, false)
                        && !tracker.database.openHelper().writableDatabase.inTransaction()
                    ) {
                        val writableDb = tracker.database.openHelper().writableDatabase
                        writableDb.beginTransaction()
                        try {
                            val tableIds = readInvalidatedTableIds()
                            writableDb.setTransactionSuccessful()
                            tableIds
                        } finally {
                            writableDb.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (ex: IllegalStateException) {
                    // A failed read, including a missing cleanup statement or a database error,
                    // becomes an empty set, so observers are not notified.
                    EmptyIntSet.INSTANCE
                } catch (ex: SQLiteException) {
                    EmptyIntSet.INSTANCE
                } finally {
                    lock.unlock()
                }
                if (!invalidatedTables.isEmpty()) {
                    // Observers are notified after the lock is released, while holding the
                    // observers map's monitor; each entry receives the whole set of invalidated
                    // ids.
                    synchronized(tracker.observers) {
                        val iterator = tracker.observers.iterator()
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as ObserverEntry).notifyTables(invalidatedTables)
                        }
                    }
                }
            }
            27 -> {
                // Dismisses the details loading dialog only while it is showing.
                val holder = t as DetailsLoadingDialog
                if (holder.dialog != null && holder.dialog.isShowing()) {
                    holder.dialog.dismiss()
                }
            }
            28 -> {
                val active =
                    !((t as CallbackHolder).target as DetailsPlayerListener).activity.isFinishing
            }
            else -> {
                // Any code outside 0 to 28 is treated as a details loading dialog to dismiss.
                val f = t as DetailsLoadingDialog
                if (f.dialog != null && f.dialog.isShowing()) {
                    f.dialog.dismiss()
                }
            }
        }
    }
}
