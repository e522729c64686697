// Stand-in for ConstraintSet.Constraint as the obfuscated name y.g_2: a = view id, b = PropertySet,
// c = Motion, d = Layout (a = isGuideline, c0 = helper type), e = Transform, f = custom attributes.
// The parts' a(context, attrs) = fillFromAttributeList, which reads nothing here.
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class g_2 {
    public int a;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public final HashMap f = new HashMap();

    public static class Part {
        public void a(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean a;
        public int c0;
    }
}
