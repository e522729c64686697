// Stand-in for androidx.activity's ActivityResultLauncher as the obfuscated name f.d_2
// (TvPlayerFragment and its pane listeners): wraps the registered launcher; a(input) = launch(input).
package f;

import androidx.activity.result.ActivityResultLauncher;

public final class d_2 {
    public final ActivityResultLauncher launcher;

    public d_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        this.launcher.launch(input);
    }
}
