// Stand-in for emoji2's EmojiEditableFactory (restricted) as the obfuscated name g0.b_2:
// a = the lock, b = the shared instance, c = DynamicLayout's ChangeWatcher class.
package g0;

import android.text.Editable;

public class b_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile b_2 b;
    public static Class c;
}
