/*
 * Collects unrelated callback behaviour in one class and, in its companion, helpers for text
 * deletion and for a sorted timeout queue. The kind passed at construction picks a branch in
 * accept, onEvent, toString and zza. deleteSurroundingChars works out a deletion range around the
 * cursor and deletes only when that range overlaps GlyphSpan spans, widened to cover them whole.
 * enqueueTimeout and awaitTimedOut share TimeoutNode's static list, lock and condition. The first
 * keeps the list sorted by time left and starts the watchdog thread once. The second is meant to
 * be called repeatedly and returns the node that is due, if any.
 */
package app.net

import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.fragment.app.c0_2
import androidx.fragment.app.u0_2
import androidx.leanback.widget.h0_2
import androidx.leanback.widget.Row as p0_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z

import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.F3
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.gson.JsonElement

import cache.CacheKey
import card.RoundedDrawable
import card.ShadowPadding
import defaults.DefaultValues
import dialogs.DismissHandler
import dialogs.DismissibleDialog
import emoji.GlyphSpan
import errors.ErrorHandler
import errors.Failure
import functions.Check
import functions.Mapper
import functions.ResultConsumer
import player.LoadCallback
import providers.ValueProvider
import results.ErrorInfo
import results.ResultListener
import session.CompletionListener
import session.SessionResult
import timeout.TimeoutNode
import viewmodel.Extras
import viewmodel.ExtrasHolder
import viewmodel.ModelFactory
import watchdog.WatchdogThread

import kotlin.jvm.internal.d_2

import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

// One object standing in for several small callbacks; kind selects the behaviour.
class Dispatcher(@JvmField val kind: Int) : Callback, Mapper, Check, ResultConsumer, DismissHandler, ErrorHandler, Z,
    ModelFactory, ValueProvider, h0_2, CompletionListener, LoadCallback, ResultListener


{
    // Ignores modelClass and builds a new c0_2 with true on every call, so each request gets a
    // separate instance.
    override fun a(modelClass: Class<*>): X_2 {
        return c0_2(true)
    }

    // Each branch only casts and discards the result. An argument of another type throws
    // ClassCastException, and null passes every branch.
    override fun accept(x: Any?) {
        when (kind) {
            7 -> x as JsonElement?
            9 -> x as Throwable?
            10 -> x as Throwable?
            else -> x as Throwable?
        }
    }

    // Returns the argument itself, so with kind 6 this matches the IdentityFunction name given by
    // toString.
    override fun apply(value: Any?): Any? {
        return value
    }

    override fun onLoaded(type: Int, arg: Serializable?) {
        if (type == 6 || type == 7 || type == 8) {
            val t = arg as Throwable?
        }
    }

    override fun onDone(profile: SessionResult?) {
    }

    override fun e(itemViewHolder: Any?, item: Any?) {
        item as p0_2?
    }

    // Passes this dispatcher on as the factory, along with the class and extras, and returns
    // whatever u0_2.b builds.
    override fun f(modelClass: Class<*>, extras: Extras): X_2 {
        return u0_2.b(this, modelClass, extras)
    }

    override fun test(x: Any?): Boolean {
        throw NullPointerException()
    }

    // Reads DefaultValues.value on every call instead of caching it, so later changes to that
    // field are seen.
    override fun get(): Any? {
        return DefaultValues.value
    }

    override fun dismissDialog(dialog: DismissibleDialog) {
        dialog.dismiss()
    }

    // Never returns normally; the declared return type only lets it stand where a value is
    // expected.
    override fun rethrowError(error: Failure): Any? {
        throw error
    }

    override fun onEvent(errorInfo: ErrorInfo) {
        when (kind) {
            27 -> errorInfo.toString()
            else -> errorInfo.toString()
        }
    }

    fun lookup(key: CacheKey?): Any? {
        return null
    }

    // Applies the elevation as padding of the card's background and updates its shadow padding.
    fun updateElevation(delegate: Y1_2, elevation: Float) {
        // Precondition: delegate.d must hold a RoundedDrawable and delegate.f a CardView, or the
        // casts throw ClassCastException.
        val background = delegate.d as RoundedDrawable
        val cardView = delegate.f as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is changed only when the elevation or either card flag differs from what it
        // already stores. A repeated call with the same values skips the rebounding and the
        // redraw.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding
            || background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            // Bounds are recomputed after all three fields are set, so they reflect the new
            // padding and both insets together. Only then is invalidateSelf called.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, J gets zero for all four values whatever the elevation.
        if (!cardView.useCompatPadding) {
            delegate.J(0, 0, 0, 0)
        } else {
            // Reads the drawable again after the update above, so the padding and radius used here
            // are the values just stored.
            val current = delegate.d as RoundedDrawable
            val padding = current.padding
            val radius = current.radius
            // Fractional shadow padding is rounded up, for example 4.2 becomes 5, so the value
            // passed on never falls below what ShadowPadding computed.
            val horizontal = Math.ceil(
                ShadowPadding.horizontalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = Math.ceil(
                ShadowPadding.verticalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            // The horizontal value goes to the first and third arguments, and the vertical value
            // to the second and fourth.
            delegate.J(horizontal, vertical, horizontal, vertical)
        }
    }

    // Same delegation as f but through u0_2.a, taking a d_2 class and an ExtrasHolder.
    override fun r(modelClass: d_2, extras: ExtrasHolder): X_2 {
        return u0_2.a(this, modelClass, extras)
    }

    override fun toString(): String {
        return when (kind) {
            6 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    // Kinds 0 to 3 each pick one flag pair, and every other kind, including negatives, uses the
    // last pair. Each branch first reads and casts a d.get() value it does not use, then returns
    // the flag read through a.a(). A non-Boolean result there throws ClassCastException.
    override fun zza(): Any {
        return when (kind) {
            0 -> {
                G4_2.d.get() as I4_2
                I4_2.a.a() as Boolean
            }
            1 -> {
                F3.d.get() as H3_2
                H3_2.a.a() as Boolean
            }
            2 -> {
                z3_2.d.get() as B3_2
                B3_2.b.a() as Boolean
            }
            3 -> {
                B4_2.d.get() as D4_2
                D4_2.e.a() as Boolean
            }
            else -> {
                d4_2.d.get() as f4_2
                f4_2.b.a() as Boolean
            }
        }
    }


    companion object {

        /**
         * Static slot shared by all callers. Nothing in this class assigns it, so it holds null
         * until something outside sets it.
         */
        @JvmField
        var instance: Dispatcher? = null

        /**
         * Returns false and changes nothing when an argument is null, a length is negative, or
         * there is no collapsed cursor. When rtl is true the lengths count code points, otherwise
         * UTF-16 units. Text is deleted, and true returned, only when the computed range overlaps
         * at least one GlyphSpan.
         */
        @JvmStatic
        fun deleteSurroundingChars(
            ic: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            rtl: Boolean
        ): Boolean {
            val selectionStart: Int
            val selectionEnd: Int
            if (editable == null || ic == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            selectionStart = Selection.getSelectionStart(editable)
            selectionEnd = Selection.getSelectionEnd(editable)
            // Selection returns -1 when the editable has no selection. A non-empty selection is
            // refused as well, so only a bare cursor proceeds.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) // Not a simple insertion point.
                return false
            var deletionRangeStart: Int
            var deletionRangeEnd: Int
            if (rtl) { // Count in code points.
                var remainingLengthToDelete: Int = Math.max(beforeLength, 0)
                val max_length: Int = editable.length
                // Walk leftward over code points.
                deletionRangeStart = selectionStart
                // With the guards above, this can only trip if the cursor lies beyond the text
                // length. The -1 it sets is the marker checked after both walks.
                if (deletionRangeStart < 0 || max_length < deletionRangeStart || remainingLengthToDelete < 0) {
                    deletionRangeStart = -1
                } else {
                    var waitingForHighSurrogate = false
                    // Example: in "a" followed by one surrogate pair, with the cursor at 3 and
                    // beforeLength 1, index 2 holds the low surrogate and sets the flag. Index 1
                    // holds the high surrogate and counts one code point, so the start becomes 1
                    // and both units go.
                    while (remainingLengthToDelete != 0) {
                        deletionRangeStart -= 1
                        // If the text starts before enough code points are found, the range stops
                        // at 0. Stopping halfway through a pair is treated as broken instead.
                        if (deletionRangeStart < 0) {
                            // A pending low surrogate at the beginning is a broken pair.
                            deletionRangeStart = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val ch = editable[deletionRangeStart]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(ch)) {
                                // broken surrogate pair.
                                deletionRangeStart = -1
                                break
                            }
                            remainingLengthToDelete -= 1
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            // not a surrogate pair case.
                            remainingLengthToDelete -= 1
                        } else if (Character.isHighSurrogate(ch)) {
                            // Broken surrogate pair
                            deletionRangeStart = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }

                // Walk rightward over code points.
                remainingLengthToDelete = Math.max(afterLength, 0)
                // Until the walk ends, deletionRangeEnd holds the text length as the bound. It is
                // overwritten with the final position or -1.
                deletionRangeEnd = editable.length
                var position = selectionEnd
                if (position < 0 || deletionRangeEnd < position || remainingLengthToDelete < 0) {
                    deletionRangeEnd = -1
                } else {
                    var waitingForLowSurrogate = false
                    // Example: in "a" plus a pair, with the cursor at 1 and afterLength 1, the
                    // high surrogate at 1 moves to 2 and waits. The low surrogate at 2 counts one
                    // and moves to 3, and the next pass ends the range at 3.
                    while (true) {
                        if (remainingLengthToDelete == 0) {
                            deletionRangeEnd = position
                            break
                        }
                        // Running out of text with code points still to delete keeps the full
                        // length as the end. A high surrogate with no partner marks the range
                        // broken.
                        if (position >= deletionRangeEnd) {
                            // A pending high surrogate at the end is a broken pair.
                            if (waitingForLowSurrogate) {
                                deletionRangeEnd = -1
                            }
                            break
                        }
                        val ch = editable[position]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) {
                                // broken surrogate pair.
                                deletionRangeEnd = -1
                                break
                            }
                            remainingLengthToDelete -= 1
                            position += 1
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            // not a surrogate pair case.
                            remainingLengthToDelete -= 1
                            position += 1
                        } else if (Character.isLowSurrogate(ch)) {
                            // Broken surrogate pair
                            deletionRangeEnd = -1
                            break
                        } else {
                            position += 1
                            waitingForLowSurrogate = true
                        }
                    }
                }
                // A broken pair on either side cancels the whole deletion, even if the other side
                // was fine.
                if (deletionRangeStart == -1 || deletionRangeEnd == -1) { // Corner case, broken surrogate pairs.
                    return false
                }
            } else {
                // UTF-16 unit version.
                deletionRangeStart = Math.max(selectionStart - beforeLength, 0)
                deletionRangeEnd = Math.min(selectionEnd + afterLength, editable.length)
            }

            // Only delete when the range touches spans; the range is widened to cover them whole.
            val spans = editable.getSpans(
                deletionRangeStart, deletionRangeEnd,
                GlyphSpan::class.java
            )
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val s: Int = editable.getSpanStart(span)
                    val e: Int = editable.getSpanEnd(span)
                    // The range only grows. For example, a range of 3..4 overlapping a span at
                    // 2..6 becomes 2..6, so no span is left partly deleted.
                    deletionRangeStart = Math.min(s, deletionRangeStart)
                    deletionRangeEnd = Math.max(e, deletionRangeEnd)
                }
                // Clamped again because span bounds are taken as reported, before they reach
                // delete.
                deletionRangeStart = Math.max(deletionRangeStart, 0)
                deletionRangeEnd = Math.min(deletionRangeEnd, editable.length)
                // Wrapping the delete in a batch edit lets the input connection treat it as one
                // change.
                ic.beginBatchEdit()
                editable.delete(deletionRangeStart, deletionRangeEnd)
                ic.endBatchEdit()
                return true
            }
            // Nothing overlapping a GlyphSpan was found, so the text is left untouched.
            return false
        } // .deleteSurroundingChars


        /**
         * Everything runs under TimeoutNode.lock, and the finally releases it even when
         * AssertionError is thrown. The first call creates the sentinel head and starts a daemon
         * watchdog, which does not keep the JVM alive. A timeout and a deadline together use
         * whichever comes first. For example, with start 1000, timeout 500 and deadline 1200,
         * min(500, 200) gives timeoutAt 1200. Passing neither is rejected.
         */
        @JvmStatic
        fun enqueueTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {

            val cs: ReentrantLock = TimeoutNode.lock
            cs.lock()
            try {
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val watchdog: Thread = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val startNanos = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = startNanos + Math.min(timeoutNanos, node.deadlineNanoTime() - startNanos)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = startNanos + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            // Times are compared as distances from the same startNanos, not as absolute nanoTime
            // values, because nanoTime readings are only meaningful as differences.
            val remainingNanos: Long = node.timeoutAt - startNanos
            var prev = TimeoutNode.head
            // The list stays ascending by time left. A node goes before the first node due
            // strictly later, so nodes with equal times stay in arrival order.
            while (true) {
                if (prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - startNanos) {
                    node.next = prev.next
                    prev.next = node
                    // Only a new first node can shorten the watchdog's current wait, so only then
                    // is the condition signalled.
                    if (prev === TimeoutNode.head) {
                        TimeoutNode.condition.signal()
                    }
                    return
                }
                prev = prev.next
            }
            } finally {
                cs.unlock()
            }
        }

        /**
         * Takes no lock itself, yet awaits TimeoutNode.condition and edits the list, so the caller
         * must already hold the lock the condition belongs to. It returns the head sentinel when
         * the idle time passed with the list still empty. It returns null after any wait that may
         * have been cut short, so the caller should call again. Otherwise it returns the unlinked,
         * due node.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimedOut(): TimeoutNode? {
            var node: TimeoutNode? = TimeoutNode.head!!.next
            val startNanos = System.nanoTime()
            if (node == null) {
                // A signal or spurious wakeup can end this wait early. The head is returned only
                // if the list is still empty and the full idle time has really passed.
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
                    TimeoutNode.head // The idle timeout elapsed.
                } else null
            }
            val waitNanos = node.timeoutAt - startNanos

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            TimeoutNode.head!!.next = node.next
            node.next = null
            node.state = 2
            return node // Timed out.
        }

    } // .Companion
} // .Dispatcher
