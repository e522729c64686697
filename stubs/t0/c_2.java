// Stand-in for androidx.loader.app.LoaderManagerImpl.LoaderViewModel (package-private), as created
// by its FACTORY's create (app.net.TabIndicatorHelper.a).
package t0;

import androidx.lifecycle.X_2;

public class c_2 extends X_2 {
}
