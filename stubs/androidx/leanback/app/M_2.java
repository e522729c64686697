// Stand-in for leanback's RowsSupportFragment as the obfuscated name androidx.leanback.app.M_2:
// v(listener) = setOnItemViewClickedListener, w(listener) = setOnItemViewSelectedListener,
// n(adapter) = setAdapter.
package androidx.leanback.app;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ObjectAdapter;

public class M_2 extends RowsSupportFragment {

    public void v(Object listener) {
        setOnItemViewClickedListener((BaseOnItemViewClickedListener) listener);
    }

    public void w(Object listener) {
        setOnItemViewSelectedListener((BaseOnItemViewSelectedListener) listener);
    }

    public void n(ObjectAdapter adapter) {
        setAdapter(adapter);
    }
}
