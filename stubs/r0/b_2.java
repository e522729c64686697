// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Key under its R8 name (implemented,
// with no members of its own, by app.net.TabIndicatorHelper).
package r0;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface b_2 extends CreationExtras.Key<Object> {
}
