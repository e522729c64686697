// Stand-in for Material's TabLayoutMediator (final) under the made-up name tabs.TabMediator
// (rd.RealDebridActivityPhone): links a TabLayout to a ViewPager2; attach() as the real one.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediator {
    private final TabLayoutMediator mediator;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        this.mediator.attach();
    }

    public void detach() {
        this.mediator.detach();
    }
}
