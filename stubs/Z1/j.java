// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (an androidx.core compat
// wrapper: a ContentInfo, or the insets controller of a view).
package Z1;

import android.view.View;

public class j {
    public Object wrapped;
    public View view;

    public j(Object wrapped) {
        this.wrapped = wrapped;
    }

    public j(View view, int kind) {
        this.view = view;
    }
}
