// Stand-in for androidx.fragment.app.FragmentActivity under the made-up name
// androidx.fragment.app.G_2 (base of ui.SearchActivity, ui.MainActivityNew, rd.RealDebridActivityTv):
// the real class; q() = getSupportFragmentManager (as a0_2).
package androidx.fragment.app;

public class G_2 extends FragmentActivity {
    /** q() = getSupportFragmentManager, as the R8 wrapper a0_2. */
    public a0_2 q() {
        return new a0_2(getSupportFragmentManager());
    }
}
