// Stand-in for androidx.fragment.app.FragmentManagerViewModel (package-private in fragment 1.3.6),
// as built by its FACTORY: new FragmentManagerViewModel(true). Used by app.net.Dispatcher.a.
package androidx.fragment.app;

import androidx.lifecycle.X_2;

public class c0_2 extends X_2 {
    public final boolean stateAutomaticallySaved;

    public c0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
