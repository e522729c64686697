// Stand-in for leanback's SearchSupportFragment as the obfuscated name androidx.leanback.app.S_2,
// with the fields callers write directly: p = the result provider (handed over by the runnable g
// posted on handler d), H = the item-clicked listener (applied when the fragment starts), j = the
// results rows fragment (not tracked: stays null).
package androidx.leanback.app;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.widget.OnItemViewClickedListener;

public class S_2 extends SearchSupportFragment {
    public Object p;
    public final Handler d = new Handler(Looper.getMainLooper());
    public final O_2 g = new O_2(this);
    public Object H;
    public M_2 j;

    @Override
    public void onStart() {
        if (this.H instanceof OnItemViewClickedListener) {
            setOnItemViewClickedListener((OnItemViewClickedListener) this.H);
        }
        super.onStart();
    }
}
