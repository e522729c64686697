// Stand-in for Material's TabLayoutMediator under the made-up name tabs.TabMediator
// (rd.RealDebridActivityPhone): links a TabLayout to a ViewPager2; attach() as the real one.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediator extends TabLayoutMediator {
    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        super(tabLayout, viewPager, strategy);
    }
}
