/*
 * Supplies tab labels to TabLayoutMediator for PlaylistTabsFragment; the kind chosen at
 * construction decides where each label comes from.
 */
package app.browse2;

import com.raldelix.appfabflix.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class ItemTextBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final PlaylistTabsFragment owner;

    public ItemTextBinder(PlaylistTabsFragment viewTabs, int kind) {
        this.kind = kind;
        this.owner = viewTabs;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CharSequence text = "";
        PlaylistTabsFragment viewTabs = this.owner;
        ArrayList<? extends CharSequence> titles;
        switch (this.kind) {
            case 0: {
                titles = viewTabs.titles;
                int count = titles.size();
                if (count > position) {
                    text = titles.get(position);
                }
                tab.setText(text);
                return;
            }
            case 1: {
                tab.setText(viewTabs.getResources().getString(R.string.tab_text_3));
                return;
            }
            default: {
                titles = viewTabs.titles;
                if (titles == null) return;
                int count = titles.size();
                if (count > position) {
                    text = titles.get(position);
                }
                tab.setText(text);
                return;
            }
        }
    }
}
