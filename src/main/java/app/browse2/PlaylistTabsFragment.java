/*
 * Shows category pages for one content type in a ViewPager2 with a linked TabLayout. onCreateView
 * reads the type from the arguments. onActivityCreated, which runs after it, seeds a favorite
 * playlist item once, builds the TabPagerAdapter, creates the PlaylistManager whose items LiveData
 * supplies the categories, and shows a loading spinner. For the favorite type it builds fixed
 * favorite and history tabs at once. For other types MultiCallback kind 0 observes the items and
 * rebuilds pages and titles, reading this fragment's public fields directly.
 */
package app.browse2;

import app.browse.DelayedUiTask;
import app.listing.TabPagerAdapter;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Timer;

public class PlaylistTabsFragment extends Fragment {
    public static final String ARG_TYPE;
    public FragmentActivity activity;
    public String type;
    public PlaylistRepository repository;
    public PlaylistManager dataSource;
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    static {
        PlaylistTabsFragment.class.getSimpleName().concat("appfabflix");
        ARG_TYPE = "typ";
    }

    /**
     * The type is read back from ARG_TYPE in onCreateView.
     */
    public static PlaylistTabsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        PlaylistTabsFragment f = new PlaylistTabsFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        App app = App.getInstance();
        repository = new PlaylistRepository(0);
        app = App.getInstance();
        // This manager serves only the favorite seeding below. dataSource is replaced once the
        // type is checked.
        dataSource = new PlaylistManager(0);

        App dasth = App.getInstance();
        // The item is added before the marker is stored, so if adding throws, seeding is tried
        // again on the next start.
        if (dasth.getSettings().getFavoritesMarker() == null) {
            PlaylistItem playlistItem = new PlaylistItem("Favorite", "Favorite", null, "", "");
            MyPlaylistItem item = new MyPlaylistItem();
            item.setFavorite(true);
            item.setPlaylistItem(playlistItem);
            dataSource.add(item);
            App.getInstance().getSettings().setFavoritesMarker("111");
        }

        // getView() returns the view built in onCreateView, which has already run.
        viewPager = getView().findViewById(R.id.vpPager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(parentFragmentManager, getLifecycle());
        adapter.fragments = new ArrayList<>();
        adapter.fragmentManager = parentFragmentManager;
        pagerAdapter = adapter;

        tabLayout = getView().findViewById(R.id.tabLayout);
        // A null or unrecognised type gets the same constructor call as live. Only series passes a
        // second argument.
        if (type != null && type.equals("live")) {
            App app2 = App.getInstance();
            dataSource = new PlaylistManager((Object) null);
        } else if (type != null && type.equals("vod")) {
            App app2 = App.getInstance();
            dataSource = new PlaylistManager(null);
        } else if (type != null && type.equals("series")) {
            App app2 = App.getInstance();
            dataSource = new PlaylistManager(null, false);
        } else {
            App app2 = App.getInstance();
            dataSource = new PlaylistManager((Object) null);
        }

        // Taken from the type-specific manager chosen just above.
        LiveData liveItems = dataSource.items;

        // activity was set in onCreateView.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        try {
            progressDialog.show();
        } catch (final Exception e) {
            // Ignore
        }

        Timer timer = new Timer(false);
        // After 7000 ms the DelayedUiTask receives the dialog with kind 1 on the timer's thread.
        timer.schedule(new DelayedUiTask(this, progressDialog, 1), 7000);

        // The favorite branch never observes liveItems, so MultiCallback never dismisses this
        // dialog.
        if (type != null && type.equals("favorite")) {
            pagerAdapter.removeAllFragments();
            titles.clear();
            // Each title is added right after its page, keeping titles index i matched to pager
            // page i.
            pagerAdapter.addFragment(CategoryFragment.newInstance("favorite", "favorite"));
            titles.add(getResources().getString(R.string.live_favorite));
            pagerAdapter.addFragment(CategoryFragment.newInstance("history", "history"));
            titles.add(getResources().getString(R.string.live_history));
            viewPager.setAdapter(pagerAdapter);
            new TabLayoutMediator(tabLayout, viewPager, new ItemTextBinder(this, 0)).attach();

        } else {
            // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
            liveItems.observe(getViewLifecycleOwner(), new MultiCallback(this, 0, progressDialog));
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Bundle args = getArguments();
        // Without arguments, type stays null and onActivityCreated takes its default branches.
        if(args!=null){
            type = args.getString(ARG_TYPE);
        }
        View v =  inflater.inflate(R.layout.fragment_playlist_tabs, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        activity = getActivity();

    }

}
