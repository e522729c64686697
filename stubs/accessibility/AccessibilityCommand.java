// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (androidx.core
// AccessibilityViewCommand as DrawerLayout / SwipeDismissBehavior use it).
package accessibility;

import android.view.View;

public interface AccessibilityCommand {
    boolean perform(View view);
}
