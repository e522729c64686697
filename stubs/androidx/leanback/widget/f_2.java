// Stand-in for leanback's ArrayObjectAdapter as the obfuscated name androidx.leanback.widget.f_2:
// m(item) = add(item); c = the item list itself (mItems, changed without notifying);
// a = the adapter's observable (c0_2: g(start, count) = notifyItemRangeRemoved).
package androidx.leanback.widget;

import java.util.ArrayList;

public class f_2 extends ArrayObjectAdapter {
    public final ArrayList c = items(this);
    public final c0_2 a = new c0_2(this);

    private static ArrayList items(ArrayObjectAdapter adapter) {
        try {
            java.lang.reflect.Field field = ArrayObjectAdapter.class.getDeclaredField("mItems");
            field.setAccessible(true);
            return (ArrayList) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public f_2(Presenter presenter) {
        super(presenter);
    }

    public f_2(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    public void m(Object item) {
        add(item);
    }
}
