/*
 * Supplies a ViewPager2 with a fixed number of pages, each a new Page fragment that carries its
 * position in an arguments bundle. When its view is created, Page reads that position back and
 * checks whether the settings hold a Real-Debrid token, then picks one of four texts from the two.
 */
package adapters;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.raldelix.appfabflix.App;

/**
 * Pages of the Real-Debrid phone screen: page 0 tells whether the account is signed in, page 1
 * the links (none until the account is signed in).
 */
public final class PagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed when the adapter is built; getItemCount returns it, so a different page count needs a
     * new adapter.
     */
    public final int pages;

    public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position travels in the arguments rather than a constructor, so it survives the
        // framework recreating the fragment.
        Page page = new Page();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return this.pages;
    }

    /** One page: a centred text. */
    public static final class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            // Read each time the view is built, so the text matches the token at that moment; a
            // null token counts as signed out.
            boolean signedIn = App.getInstance().getSettings().getRealDebridToken() != null;
            // With no arguments the page acts as position 0; any nonzero position, such as 2 when
            // pages is 3, gets the links texts.
            int position = getArguments() != null ? getArguments().getInt("position") : 0;
            if (position == 0) {
                text.setText(signedIn ? "Real-Debrid account connected" : "Waiting for Real-Debrid sign-in");
            } else {
                text.setText(signedIn ? "No links yet" : "Sign in to Real-Debrid to see your links");
            }
            return text;
        }
    }
}
