/*
 * Runs one of two actions on a HostActivity. Kind 0 invalidates the options menu. Any other kind
 * calls HostActivity.performFallback and swallows only an IllegalStateException or
 * NullPointerException whose message matches the expected text, rethrowing everything else.
 */
package fragmentcompat

import androidx.fragment.app.FragmentActivity

class FragmentRunnable(activity: FragmentActivity, val kind: Int) : Runnable {
    val activity: HostActivity = activity

    override fun run() {
        when (kind) {
            0 -> {
                val host: HostActivity = this.activity
                host.invalidateOptionsMenu()
            }

            else -> {
                val host: HostActivity = this.activity
                // Known framework failures once the state is saved or the host is gone are ignored.
                try {
                    HostActivity.performFallback(host as FragmentActivity)
                } catch (e: IllegalStateException) {
                    // The match is on the whole message string, so the same exception type with
                    // any other wording is rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
        }
    }
}
