// Stand-in for Material's TabLayout.Tab under its R8 name: wraps the real tab; a(text) = setText.
package p4;

import com.google.android.material.tabs.TabLayout;

public final class g_2 {
    public final TabLayout.Tab tab;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public g_2 a(CharSequence text) {
        tab.setText(text);
        return this;
    }
}
