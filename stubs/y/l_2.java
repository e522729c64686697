// Stand-in for ConstraintLayout's ConstraintSet (its parser internals are not public) as the
// obfuscated name y.l_2: c = the constraints by view id, d(context, attrs) = fillFromAttributeList
// (here an empty Constraint; attributes are not read).
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class l_2 {
    public final HashMap c = new HashMap();

    public static g_2 d(Context context, AttributeSet attrs) {
        return new g_2();
    }
}
