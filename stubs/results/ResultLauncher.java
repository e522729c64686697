// Stand-in for androidx.activity's ActivityResultLauncher under the made-up name
// results.ResultLauncher (the RD screens): wraps the launcher that registerForActivityResult
// returns, so the screens' casts hold (see i.p_2.p, androidx.fragment.app.G_2.p,
// base.BaseActivity.p). f.h_2 is the same launcher under its R8 name.
package results;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class ResultLauncher<I> extends ActivityResultLauncher<I> {
    private final ActivityResultLauncher<I> launcher;

    public ResultLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        this.launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        this.launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return this.launcher.getContract();
    }
}
