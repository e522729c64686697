// Stand-in for androidx.fragment.app.FragmentManager under its R8 name, as G_2.q() hands it out:
// A(id) = findFragmentById; manager = the real FragmentManager (a_2 builds transactions on it).
package androidx.fragment.app;

public final class a0_2 {
    public final FragmentManager manager;

    public a0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment A(int id) {
        return this.manager.findFragmentById(id);
    }
}
