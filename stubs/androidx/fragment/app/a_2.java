// Stand-in for the fragment transaction (BackStackRecord) as the obfuscated name
// androidx.fragment.app.a_2: built on a FragmentManager; i(fragment, id) = add, j(fragment, id) =
// replace, e(allowStateLoss) = commit or commitAllowingStateLoss, f() = commitNow.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public a_2 i(Fragment fragment, int containerViewId) {
        this.transaction.add(containerViewId, fragment);
        return this;
    }

    public a_2 j(Fragment fragment, int containerViewId) {
        this.transaction.replace(containerViewId, fragment);
        return this;
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }

    public void f() {
        this.transaction.commitNow();
    }
}
