// Stand-in for leanback's ListRowPresenter as the obfuscated name androidx.leanback.widget.Z:
// ctor(focusZoomFactor); field p = shadow enabled (applied when a row view is created);
// y() = isUsingDefaultShadow, which subclasses override.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class Z extends ListRowPresenter {
    public boolean p = true;

    public Z(int focusZoomFactor) {
        super(focusZoomFactor);
    }

    public boolean y() {
        return super.isUsingDefaultShadow();
    }

    @Override
    public final boolean isUsingDefaultShadow() {
        return y();
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        setShadowEnabled(this.p);
        return super.createRowViewHolder(parent);
    }
}
