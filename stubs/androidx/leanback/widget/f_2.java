// Stand-in for leanback's ArrayObjectAdapter as the obfuscated name androidx.leanback.widget.f_2:
// m(item) = add(item).
package androidx.leanback.widget;

public class f_2 extends ArrayObjectAdapter {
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
