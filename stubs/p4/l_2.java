// Stand-in for Material's TabLayoutMediator.TabConfigurationStrategy under its R8 name:
// a(tab, position) = onConfigureTab, with the tab wrapped (g_2).
package p4;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface l_2 extends TabLayoutMediator.TabConfigurationStrategy {
    void a(g_2 tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        a(new g_2(tab), position);
    }
}
