// Stand-in for androidx.activity's ActivityResultLauncher under its R8 name: a(input) = launch. It
// wraps the launcher that registerForActivityResult returns (see i.p_2.p); the same launcher as the
// made-up name results.ResultLauncher.
package f;

import androidx.activity.result.ActivityResultLauncher;

import results.ResultLauncher;

public class h_2<I> extends ResultLauncher<I> {
    public h_2(ActivityResultLauncher<I> launcher) {
        super(launcher);
    }

    public void a(I input) {
        launch(input);
    }
}
