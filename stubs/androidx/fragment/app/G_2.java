// Stand-in for androidx.fragment.app.FragmentActivity under the made-up name
// androidx.fragment.app.G_2 (base of ui.SearchActivity, ui.MainActivityNew, rd.RealDebridActivityTv):
// the real class; q() = getSupportFragmentManager (as a0_2), p() = registerForActivityResult.
package androidx.fragment.app;

public class G_2 extends FragmentActivity {
    /** q() = getSupportFragmentManager, as the R8 wrapper a0_2. */
    public a0_2 q() {
        return new a0_2(getSupportFragmentManager());
    }

    /** p(contract, callback) = registerForActivityResult (the launcher wrapped as f.h_2). */
    public final <I, O> f.h_2<I> p(androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                   androidx.activity.result.ActivityResultCallback<O> callback) {
        return new f.h_2<>(registerForActivityResult(contract, callback));
    }
}
