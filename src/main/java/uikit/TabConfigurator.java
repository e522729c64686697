package uikit;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.raldelix.appfabflix.rd.RealDebridActivityPhone;

/**
 * Tab titles of the Real-Debrid phone screen (kind 8): the account page, then the links page.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final RealDebridActivityPhone activity;
    public final int kind;

    public TabConfigurator(RealDebridActivityPhone activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Account" : "Links");
    }
}
