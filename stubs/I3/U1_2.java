// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a GMS measurement interface).
package I3;

import android.view.View;

// d = the ViewPager2 accessibility "page left" action.
public interface U1_2 {
    boolean d(View view);
}
