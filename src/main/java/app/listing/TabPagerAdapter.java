/*
 * Supplies ViewPager2 pages from a list of fragment instances built up front; createFragment
 * returns the stored instance at each position. The kind constructor fills the list and keeps the
 * FragmentManager. The two-argument constructor sets neither, so both must be assigned before the
 * pager or the other methods use them. removeAllFragments drops every page from the manager and
 * from the list together.
 */
package app.listing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browse.FavoritesFragment;
import app.browse.GenresFragment;
import app.browse.HomeBrowseFragment;
import app.browse2.CategoryFragment;
import app.browse2.PlaylistTabsFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public void addFragment(CategoryFragment fragment) {
        fragments.add(fragment);
    }

    public void removeAllFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        fragments.clear();
        // Removal is batched into one transaction. commitAllowingStateLoss lets it run even after
        // the host's state has been saved, but then this change is not part of the restored state.
        ft.commitAllowingStateLoss();
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Fixed pages for the tab screens: kind 0 (MovieMainActivity) Home, Genres, Favorites; any
     * other kind (MainActivityPhone) All, Movies, Shows, Free as playlist tab pages.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList<>();
        if (kind == 0) {
            fragments.add(new HomeBrowseFragment());
            fragments.add(new GenresFragment());
            fragments.add(new FavoritesFragment());
        } else {
            fragments.add(PlaylistTabsFragment.newInstance("live"));
            fragments.add(PlaylistTabsFragment.newInstance("vod"));
            fragments.add(PlaylistTabsFragment.newInstance("series"));
            fragments.add(PlaylistTabsFragment.newInstance("favorite"));
        }
    }
}
