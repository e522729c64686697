// Stand-in for WorkManager's PackageManagerHelper under the made-up name workutil.ComponentHelper
// (app.dispatch2.DispatchTask kind 15).
package workutil;

import android.content.Context;

import androidx.work.impl.utils.PackageManagerHelper;

public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static void setComponentEnabled(Context context, Class<?> component, boolean enabled) {
        PackageManagerHelper.setComponentEnabled(context, component, enabled);
    }
}
