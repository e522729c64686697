// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (androidx.core
// WindowInsetsControllerCompat.Impl30: f = the view, g = the platform controller).
package O;

import android.view.View;
import android.view.WindowInsetsController;

public class E_2 extends Z1.j {
    public View f;
    public WindowInsetsController g;

    public E_2(View view, int kind) {
        super(view, kind);
    }
}
