/*
 * Function object whose kind picks one of three results. Kind 0 calls reportFullyDrawn. Kind 1
 * builds a ReadyState from the host's DrawSynchronizer, with a kind-0 action as its report step.
 * Other kinds wrap FragmentRunnable kind 1 in a Reporter. On API 33 or newer they also register
 * that Reporter with the host registry through DispatcherRegistration, first posting to the main
 * looper when called from another thread.
 */
package fragmentcompat

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import registrations.DispatcherRegistration
import tasks.MainThreadRunnable

class FullyDrawnAction(activity: FragmentActivity, val kind: Int) :
    Lambda<Any>(0), Function0<Any> {
    val activity: HostActivity = activity

    public override operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                activity.reportFullyDrawn()
                return Unit
            }

            1 -> {
                val host: HostActivity = this.activity
                return ReadyState(host.drawSynchronizer, FullyDrawnAction(host as FragmentActivity, 0))
            }

            else -> {
                val host: FragmentActivity = this.activity as FragmentActivity
                val reporter = Reporter(FragmentRunnable(host, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(MainThreadRunnable(host, 13, reporter))
                    } else {
                        val registration = DispatcherRegistration(reporter, 1, host)
                        host.registry.add(registration)
                    }
                }
                // The Reporter is returned on every API level, including below 33, where it is
                // never registered.
                return reporter
            }
        }
    }
}
