/*
 * Reacts to lifecycle events in one of three ways chosen by kind, casting target to the type that
 * kind expects. Kind 0 cancels pending input events on the host's decor view at ON_STOP. Kind 1,
 * at ON_DESTROY, clears the context holder and detaches the DrawSynchronizer from the decor view;
 * it also clears the ViewModelStore, except during a configuration change. Any other kind sets
 * ViewTracker.visible true on ON_START and false on ON_STOP.
 */
package fragmentcompat

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tracking.ViewTracker

class ActivityLifecycleObserver(val target: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val host: Activity = this.target as HostActivity
                if (event == Lifecycle.Event.ON_STOP) {
                    val window: Window? = host.window
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view when none
                        // exists yet.
                        val decor: View? = window.peekDecorView()
                        if (decor != null) {
                            decor.cancelPendingInputEvents()
                        }
                    }
                }
            }
            1 -> {
                val host: HostActivity = this.target as HostActivity
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.contextHolder.context = null
                    // During a configuration change the store is kept, so the recreated activity
                    // gets the same view models.
                    if (!host.isChangingConfigurations) {
                        host.viewModelStore.clear()
                    }
                    val synchronizer: DrawSynchronizer = host.drawSynchronizer
                    val owner: Activity = synchronizer.owner
                    // Both the posted removal runnable and the draw listener are dropped, so the
                    // synchronizer no longer runs against a destroyed window.
                    owner.window.decorView.removeCallbacks(synchronizer)
                    owner.window.decorView.viewTreeObserver.removeOnDrawListener(synchronizer)
                }
            }
            else -> {
                val tracker: ViewTracker = this.target as ViewTracker
                if (event == Lifecycle.Event.ON_START) {
                    tracker.visible = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.visible = false
                }
            }
        }
    }
}
