// Stand-in for leanback's ItemBridgeAdapter as the obfuscated name androidx.leanback.widget.V_2
// (SearchActivity, LandingPageActivity): w(adapter) = setAdapter, field f = the presenter selector
// (mPresenterSelector), d() = notifyDataSetChanged (the selector set in f is applied there).
package androidx.leanback.widget;

public class V_2 extends ItemBridgeAdapter {
    public PresenterSelector f;

    public void w(ObjectAdapter adapter) {
        setAdapter(adapter);
    }

    public void d() {
        if (this.f != null) {
            setPresenter(this.f);
        } else {
            notifyDataSetChanged();
        }
    }
}
