/*
 * Runs one of many small deferred jobs, chosen by the integer action code, against a target whose
 * type depends on that code. Most codes dismiss a dialog held by a timer task; others launch the
 * next screen from a loader, store a finished work result, complete or dispose reactive
 * subscriptions, drive a frame-by-frame list scroll, settle a bottom sheet, or drain a task queue.
 * Both fields are fixed at construction, so each code must be paired with a target of the matching
 * type, or the cast in run throws ClassCastException. Two codes keep themselves going: the scroll
 * code reposts itself every animation frame, and the queue code resubmits itself to an executor
 * when a task throws.
 */
package app.dispatch3

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.leanback.widget.B_2
import androidx.leanback.widget.J
import androidx.lifecycle.C_2
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew
import com.raldelix.appfabflix.phone.ui.ActivityChannels
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone
import com.raldelix.appfabflix.players.DelayedUiTask as PlayerDialogTask
import com.raldelix.appfabflix.players.PlayerEventListener2
import com.raldelix.appfabflix.players.UiTimerTask
import com.raldelix.appfabflix.ui.LoaderScreenActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetInternals
import drag.DragHelper
import app.dispatch2.DelayedTask
import logging.TaskLogger
import app.browse.DelayedUiTask
import app.browse.PlayerEventListener
import reactive.CompletionTask
import reactive.DisposeTask
import scroll.SmoothScroller
import sheet.BottomSheetTask
import tasks.QueuedTask
import tasks.TaskQueue
import work.LoadedResult
import work.Logger
import worker.WorkRunner
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * The action value selects the branch in run and decides which type target is cast to, so a wrong
 * pairing fails only when the runnable executes.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val action: Int) :
    Runnable {
    /**
     * Fixes action to 7, so run waits on this runner's future and then cleans it up; the tag
     * argument is not stored.
     */
    constructor(r: WorkRunner?, tag: String?) : this(r, 7)

    // Moves the pending value out under the lock, then delivers it.
    private fun flushPending() {
        val f: Any?
        synchronized((target as C_2).a) {
            f = (target as C_2).f
            (target as C_2).f = C_2.k
        }
        (target as C_2).i(f)
    }

    /**
     * Each branch finishes the work for its code; an early return and falling out of the when end
     * the call the same way, since nothing follows the when.
     */
    override fun run() {
        when (action) {
            0 -> {
                val dlg =
                    (target as ActivityRefreshTask).activities.progressDialog
                // The isShowing check skips a dialog that was never created or is already hidden,
                // and the empty catch keeps a failing dismiss from escaping run.
                if (dlg != null && dlg.isShowing) {
                    try {
                        dlg.dismiss()
                    } catch (_: Exception) {
                    }
                }
                return
            }

            // Cases 1 and 2 dismiss the same loading dialog without a try, so an exception thrown
            // by dismiss reaches whoever runs this.
            1 -> {
                val ld =
                    (target as ActivityRefreshTask).activities.loadingDialog
                if (ld != null && ld.isShowing) ld.dismiss()
                return
            }

            2 -> {
                val dlg1 =
                    (target as ActivityRefreshTask).activities.loadingDialog
                if (dlg1 != null && dlg1.isShowing) dlg1.dismiss()
            }

            3 -> {
                val act = target as LoaderScreenActivity
                // While a refresh is requested, the loader neither navigates nor finishes and
                // stays on screen.
                if (act.isrefreshRequest) return
                // TV devices open the landing page, all others the channel list
                try {
                    val launchIntent = Intent(
                        act,
                        LandingPageActivityNew::class.java
                    )

                    // Either the television or the leanback system feature counts as a TV device.
                    val isTV =
                        act.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                                || act.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

                    act.startActivity(if (isTV) launchIntent else Intent(
                        act,
                        ActivityChannels::class.java
                    ))

                    // Called right after startActivity so the stay and fade-out animations apply
                    // to this transition.
                    act.overridePendingTransition(
                        com.raldelix.appfabflix.R.anim.stay,
                        com.raldelix.appfabflix.R.anim.activity_fade_out
                    )
                } catch (e: Exception) {
                    // The fallback repeats the same launch once; if it throws again, the exception
                    // leaves run and finish is skipped.
                    val launchIntent = Intent(
                        act,
                        LandingPageActivityNew::class.java
                    )

                    val isTV =
                        act.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                                || act.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

                    act.startActivity(if (isTV) launchIntent else Intent(
                        act,
                        ActivityChannels::class.java
                    ))
                    act.overridePendingTransition(
                        com.raldelix.appfabflix.R.anim.stay,
                        com.raldelix.appfabflix.R.anim.activity_fade_out
                    )
                }
                // Finishing after the launch takes the loader out of the back stack.
                act.finish()
                return
            }

            4 -> {
                // Cases 4 to 6 are the same dismissal: a null or hidden dialog is skipped and any
                // exception from dismiss is swallowed.
                val uiTimerTask4: DelayedUiTask =
                    target as DelayedUiTask
                try {
                    val dlg4 : Dialog? = uiTimerTask4.dialog
                    if (dlg4 != null && dlg4.isShowing) dlg4.dismiss()
                } catch (e: Exception) {
                }
                return
            }

            5 -> {
                val uiTimerTask5: DelayedUiTask =
                    target as DelayedUiTask
                try {
                    val dlg5: Dialog? = uiTimerTask5.dialog
                    if (dlg5 != null && dlg5.isShowing) dlg5.dismiss()
                } catch (e: Exception) {
                }
                return
            }

            6 -> {
                val uiTimerTask6: DelayedUiTask =
                    target as DelayedUiTask
                try {
                    val dlg6: Dialog? = uiTimerTask6.dialog
                    if (dlg6 != null && dlg6.isShowing) dlg6.dismiss()
                } catch (e: Exception) {
                }
                return
            }

            7 -> {
                // The get call waits until the future finishes, so this branch can block the
                // thread that runs it.
                val req = target as WorkRunner
                try {
                    try {
                        val resolved: LoadedResult? = req.resultFuture.get() as LoadedResult?

                        if (resolved != null) {
                            val logger3 = Logger.getInstance()
                            val logTag2 = WorkRunner.LOG_TAG
                            val title2: String? = req.request.tag
                            resolved.toString()

                            // req.result is only set for a non-null result; a null result,
                            // cancellation, interruption or execution failure leaves it unchanged.
                            req.result = resolved

                        } else {
                            val logger2 = Logger.getInstance()
                            val logTag1 = WorkRunner.LOG_TAG
                            val title1: String? = req.request.tag
                        }

                    } catch (e: CancellationException) {
                        val loggercanceled = Logger.getInstance()
                        val logTag1 = WorkRunner.LOG_TAG
                    } catch (e: InterruptedException) {
                        val loggerFailed = Logger.getInstance()
                        val logTag1 = WorkRunner.LOG_TAG
                    } catch (e: ExecutionException) {
                        val loggerFailed = Logger.getInstance()
                        val logTag1 = WorkRunner.LOG_TAG
                    }
                } finally {
                    // In the finally block, so cleanup runs for every outcome, including
                    // exceptions not caught above.
                    req.cleanup()
                }
                return
            }

            8 -> {
                // dispose is in a finally block, so the subscription is released even when
                // onComplete throws.
                val obs = target as CompletionTask
                try {
                    obs.observer.onComplete()
                } finally {
                    obs.disposable.dispose()
                }
            }

            9 -> (target as DisposeTask).disposable.dispose()
            10 -> {
                val scrollHelper = target as SmoothScroller
                if (scrollHelper.isScrolling) {
                    // On the first frame the timing is reset: endTime of -1 means no stop time has
                    // been set yet, and lastTime starts at startTime so the first delta is
                    // measured from now.
                    if (scrollHelper.needsStart) {
                        scrollHelper.needsStart = false
                        scrollHelper.scroller.startTime =
                            AnimationUtils.currentAnimationTimeMillis()
                        scrollHelper.scroller.endTime = -1
                        scrollHelper.scroller.lastTime =
                            scrollHelper.scroller.startTime
                        scrollHelper.scroller.progress = 0.5f
                    }

                    // Scrolling goes on while no stop time is set or until duration milliseconds
                    // after endTime; past that point isScrolling turns false and no further frame
                    // is posted.
                    if ((scrollHelper.scroller.endTime <= 0) ||
                        (AnimationUtils.currentAnimationTimeMillis()
                                <= scrollHelper.scroller.endTime + scrollHelper.scroller.duration)
                    ) {
                        // When canScroll reports false, the loop ends without scrolling or
                        // reposting.
                        if (!scrollHelper.canScroll()) {
                            scrollHelper.isScrolling = false
                        } else {
                            val view = scrollHelper.view

                            // needsCancel is cleared first, so the cancel event is sent only once
                            // per scroll.
                            if (scrollHelper.needsCancel) {
                                scrollHelper.needsCancel = false

                                val now = SystemClock.uptimeMillis()

                                // Cancel the touch gesture the view is currently tracking
                                val ev =
                                    MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)

                                view.onTouchEvent(ev)
                                ev.recycle()
                            }

                            // A lastTime of zero means the timing was never set, and the delta
                            // cannot be computed.
                            if (scrollHelper.scroller.lastTime == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }

                            // Scroll by the distance covered since the last frame.
                            val currentTime = AnimationUtils.currentAnimationTimeMillis()
                            val value = scrollHelper.scroller.valueAt(currentTime)
                            val elapsed = currentTime - scrollHelper.scroller.lastTime
                            scrollHelper.scroller.lastTime = currentTime
                            // The factor 4v(1 - v) peaks at 1 when value is 0.5 and drops to 0 at
                            // 0 and 1; for example 16 ms elapsed, value 0.5 and velocity 2 give 16
                            // * 1 * 2 = 32, while value 0.25 gives 16 * 0.75 * 2 = 24; toInt drops
                            // any fraction.
                            val distance =
                                (elapsed * (value * 4.0f + -4.0f * value * value) * scrollHelper.scroller.velocity).toInt()

                            scrollHelper.listView.scrollListBy(distance)

                            // Schedule the next frame.
                            view.postOnAnimation(this)
                        }
                    } else {
                        scrollHelper.isScrolling = false
                    }
                }
                return
            }

            11 -> {
                val dragController = target as BottomSheetTask
                // posted is cleared first, so the controller can post this runnable again while
                // the sheet is still settling.
                dragController.posted = false
                val sheet = dragController.sheet as BottomSheetBehavior<*>
                val helper = BottomSheetInternals.viewDragHelper(sheet)
                // continueSettling(true) advances the drag helper one step and reports whether it
                // is still moving; a missing helper counts as finished.
                val dragging = (helper != null) && helper.continueSettling(true)
                if (dragging) {
                    // While still moving, settleTo is called again with the same target state;
                    // once the movement ends, a sheet left in STATE_SETTLING is set directly to
                    // the target state.
                    dragController.settleTo(dragController.targetState)
                } else if (sheet.state == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetInternals.setStateInternal(sheet, dragController.targetState)
                }
                return
            }

            12 -> (target as DragHelper).setDragState(0)
            13 -> while (true) {
                val tasksToUpdate = target as TaskQueue
                // The next task is taken while holding the queue's monitor but runs outside it, so
                // other threads can add tasks meanwhile; the loop ends when the queue returns
                // null.
                val task: QueuedTask? = synchronized(tasksToUpdate) {
                    tasksToUpdate.nextTask()
                }
                if (task == null) return
                // Every queued task is expected to carry info; a null value throws here before the
                // task runs.
                val info = task.info!!
                val queue = target as TaskQueue
                // The log level is checked once per task, and startNs of -1 marks that no timing
                // is taken.
                val loggingEnabled = TaskQueue.logger.isLoggable(Level.FINE)
                val startNs: Long
                if (loggingEnabled) {
                    startNs = System.nanoTime()
                    TaskLogger.log(task, info, "starting")
                } else {
                    startNs = -1L
                }
                try {
                    TaskQueue.runTask(queue, task)
                } catch (e: Throwable) {
                    // Before rethrowing, this same runnable, which still holds action 13 and the
                    // same queue, is handed to the backend executor so the remaining tasks are
                    // drained on another thread; the failure message is logged in the finally
                    // block.
                    try {
                        // Continue the remaining work on another thread before rethrowing
                        val backend = queue.backend
                        (backend.executor as ThreadPoolExecutor).execute(this)
                        throw e
                    } finally {
                        if (loggingEnabled) {
                            var text = "failed a run in "
                            text = text + TaskLogger.formatDuration(System.nanoTime() - startNs)
                            TaskLogger.log(task, info, text)
                        }
                    }
                }
                // Only reached when runTask returns normally, so each task logs either a finished
                // or a failed line, never both.
                if (loggingEnabled) {
                    var text = "finished run in "
                    text = text + TaskLogger.formatDuration(System.nanoTime() - startNs)
                    TaskLogger.log(task, info, text)
                }
            }

            14 -> {
                val d0 = target as B_2
                // Returns without calling anything when g is null.
                val g = d0.g ?: return
                val ctl = d0.W
                ctl.j.c(d0.Q, g)
            }

            15 -> (target as J).E0()
            16 -> flushPending()
            17 -> {
                // Cases 17 and 19 to 22 dismiss the timer task's dialog and swallow any exception
                // from dismiss.
                val uiTimerTask0: UiTimerTask =
                    target as UiTimerTask
                try {
                    val dlg0: Dialog? = uiTimerTask0.dialog
                    if (dlg0 != null && dlg0.isShowing) dlg0.dismiss()
                } catch (e: Exception) {
                }
            }

            18 -> ((target as DelayedTask).target as PlayerEventListener2).activity.retryCount
            19 -> {
                val uiTimerTask1: UiTimerTask =
                    target as UiTimerTask
                try {
                    val dlg1: Dialog? = uiTimerTask1.dialog
                    if (dlg1 != null && dlg1.isShowing) dlg1.dismiss()
                } catch (e: Exception) {
                }
            }

            20 -> {
                val uiTimerTask2: UiTimerTask =
                    target as UiTimerTask
                try {
                    val dlg2: Dialog? = uiTimerTask2.dialog
                    if (dlg2 != null && dlg2.isShowing) dlg2.dismiss()
                } catch (e: Exception) {
                }
            }

            21 -> {
                val uiTimerTask3: UiTimerTask =
                    target as UiTimerTask
                try {
                    val dlg3: Dialog? = uiTimerTask3.dialog
                    if (dlg3 != null && dlg3.isShowing) dlg3.dismiss()
                } catch (e: Exception) {
                }
            }

            22 -> {
                val uiTimerTask4: UiTimerTask =
                    target as UiTimerTask
                try {
                    val dlg4: Dialog? = uiTimerTask4.dialog
                    if (dlg4 != null && dlg4.isShowing) dlg4.dismiss()
                } catch (e: Exception) {
                }
            }

            23 -> {
                val uiTimerTask5: UiTimerTask =
                    target as UiTimerTask
                // Cases 23 and 24 have no try, so an exception from dismiss reaches the caller of
                // run.
                val dlg5: Dialog? = uiTimerTask5.dialog
                if (dlg5 != null && dlg5.isShowing) dlg5.dismiss()
            }

            24 -> {
                val uiTimerTask2: PlayerDialogTask =
                    target as PlayerDialogTask
                val dlg2: Dialog? = uiTimerTask2.dialog
                if (dlg2 != null && dlg2.isShowing) dlg2.dismiss()
            }

            25 -> {
                // Cases 25, 27, 28 and the else branch guard dismiss with a try that swallows the
                // exception.
                val uiTimerTask6: PlayerDialogTask =
                    target as PlayerDialogTask
                try {
                    val dlg6: Dialog? = uiTimerTask6.dialog
                    if (dlg6 != null && dlg6.isShowing) dlg6.dismiss()
                } catch (e: Exception) {
                }
            }

            26 -> {
                val task: DelayedTask =
                    target as DelayedTask
                val listener: PlayerEventListener =
                    task.target as PlayerEventListener
                (listener.playerHost as ActivityPlayerWithPlayListPhone).hasInitialLoad
            }

            27 -> {
                val uiTimerTask14: PlayerDialogTask =
                    target as PlayerDialogTask
                try {
                    val dlg14: Dialog? = uiTimerTask14.dialog
                    if (dlg14 != null && dlg14.isShowing) dlg14.dismiss()
                } catch (e: Exception) {
                }
            }

            28 -> {
                val uiTimerTask15: PlayerDialogTask =
                    target as PlayerDialogTask
                try {
                    val dlg15: Dialog? = uiTimerTask15.dialog
                    if (dlg15 != null && dlg15.isShowing) dlg15.dismiss()
                } catch (e: Exception) {
                }
            }

            else -> {
                // Every action code not listed above, including negative values or values above
                // 28, treats target as a PlayerDialogTask.
                val uiTimerTask16: PlayerDialogTask =
                    target as PlayerDialogTask
                try {
                    val dlg16: Dialog? = uiTimerTask16.dialog
                    if (dlg16 != null && dlg16.isShowing) dlg16.dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }
}
