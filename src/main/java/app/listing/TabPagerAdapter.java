package app.listing;

import androidx.fragment.app.B_2;
import androidx.fragment.app.Z;
import androidx.lifecycle.n_2;

import app.browse2.CategoryFragment;
import app.pager.FragmentPagerBase;

import java.util.ArrayList;

/**
 * Pages come from a plain list, so the position passed to getItem must be less than the list size.
 */
public final class TabPagerAdapter extends FragmentPagerBase {

    public ArrayList<B_2> fragments;
    public Z fragmentManager;

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public B_2 getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(CategoryFragment fragment) {
        fragments.add(fragment);
    }

    /**
     * The fragments are queued on the transaction before the list is cleared. Clearing first would
     * leave nothing to pass to the transaction.
     */
    public void removeAllFragments() {
        androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fragmentManager);
        for (B_2 fragment : fragments) {
            ft.i(fragment);
        }
        fragments.clear();
        ft.e(true);
    }

    public TabPagerAdapter(Z fragmentManager, n_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
