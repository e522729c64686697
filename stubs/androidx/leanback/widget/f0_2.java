// Stand-in for a leanback listener interface R8 renamed (the child-selected callback k(View) that
// dispatch4.MultiHandler implements for the details overview actions row).
package androidx.leanback.widget;

import android.view.View;

public interface f0_2 {
    void k(View view);
}
