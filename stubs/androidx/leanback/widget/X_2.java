// Stand-in for leanback's ListRow as the obfuscated name androidx.leanback.widget.X_2.
package androidx.leanback.widget;

public class X_2 extends ListRow {
    public X_2(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }

    public X_2(ObjectAdapter adapter) {
        super(adapter);
    }
}
