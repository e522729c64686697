/*
 * Runs a submitted action on the next draw of the owner's decor view, acting as Executor, draw
 * listener and cleanup Runnable at once. execute stores the action and asks for a redraw. It
 * invalidates directly on the main thread or posts the invalidation from other threads; until
 * attachDrawListener has added the listener, it posts a PostDrawRunnable instead. onDraw runs and
 * clears the pending action. It removes the listener through a posted run once ReadyState has
 * reported, or, with nothing pending, once the deadline passes.
 */
package fragmentcompat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import drawing.PostDrawRunnable
import java.util.concurrent.Executor

class DrawSynchronizer(owner: FragmentActivity) : ViewTreeObserver.OnDrawListener, Runnable,
    Executor {
    var pendingAction: Runnable? = null
    /**
     * True once the draw listener is added; blocks a second registration and decides how execute
     * requests a draw.
     */
    var drawn = false
    val owner: HostActivity = owner
    // Draw listener is dropped once this moment has passed with no pending action.
    val deadline = SystemClock.uptimeMillis() + 10000L

    fun attachDrawListener(view: View) {
        if (!drawn) {
            drawn = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        pendingAction = command
        val decor: View = owner.getWindow().getDecorView()
        if (drawn) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate()
            } else {
                decor.postInvalidate()
            }
        } else {
            // Before the listener is attached, the request goes to the next animation frame
            // through a PostDrawRunnable holding this synchronizer.
            decor.postOnAnimation(PostDrawRunnable(this, 13))
        }
    }

    override fun onDraw() {
        val action = pendingAction
        if (action != null) {
            action.run()
            this.pendingAction = null
            val ready = owner.stateHolder.get() as ReadyState
            val reported = synchronized(ready.lock) { ready.reported }
            // The listener stays attached until ReadyState has reported, so later actions still
            // run on draw.
            if (!reported) {
                return
            }
        } else {
            if (SystemClock.uptimeMillis() <= deadline) {
                return
            }
        }
        drawn = false
        // Removal is posted because a draw listener cannot be removed from inside its own onDraw.
        owner.getWindow().getDecorView().post(this)
    }

    override fun run() {
        val decor: View = owner.getWindow().getDecorView()
        val observer = decor.viewTreeObserver
        observer.removeOnDrawListener(this)
    }
}
