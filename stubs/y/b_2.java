// Stand-in for ConstraintLayout's ConstraintAttribute as the obfuscated name y.b_2:
// a(context, parser, map) = parse a CustomAttribute tag into the map (reads nothing here).
package y;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public class b_2 {
    public static void a(Context context, XmlPullParser parser, HashMap custom) {
    }
}
