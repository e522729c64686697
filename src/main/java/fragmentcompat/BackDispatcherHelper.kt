/*
 * Returns the activity's OnBackInvokedDispatcher, an API present from Android 13 (API 33).
 */
package fragmentcompat

import android.app.Activity
import android.window.OnBackInvokedDispatcher

object BackDispatcherHelper {
  fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
    return activity.getOnBackInvokedDispatcher()
  }
}
