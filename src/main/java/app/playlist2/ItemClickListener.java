package app.playlist2;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.browse.HomeBrowseFragment;
import app.browse.MovieDetailFragment;
import app.browse2.PlaylistTabsFragment;
import app.browse2.ItemListFragment;
import app.listing.M3uEntryListener;
import app.m3u.query.PlaylistViewModel;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.RegistrationLogin;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.google.android.material.navigation.NavigationBarView;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;

import io.reactivex.functions.Consumer;
import links.LinkSelectionListener;
import state.AppState;

/**
 * One listener object whose role is fixed by kind: 4 the view-model factory of HomeBrowseFragment
 * (the other factory kinds build the same view model over the app's entries DAO), 5 the action
 * buttons of MovieDetailFragment's details row, 9 a click on a channel of ItemListFragment's grid,
 * 3 the error of RegistrationLogin's backend request, 24 the row-touch callback of
 * AddLinkAndShowChanelsActivities (its rows handle their own clicks).
 */
public final class ItemClickListener implements ViewModelProvider.Factory, OnActionClickedListener, M3uEntryListener, Consumer<Throwable>, LinkSelectionListener, NavigationBarView.OnItemSelectedListener {
    public final Object host;
    public final int kind;

    public ItemClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        switch (kind) {
            case 4:
                return (T) new PlaylistViewModel(((HomeBrowseFragment) host).repository);
            default:
                return (T) new PlaylistViewModel(App.getInstance().getDatabase().getChannelDao());
        }
    }

    /**
     * Action 0 (watch trailer) plays the selected movie in the inline player from the start; any
     * other action (rent) only shows its label.
     */
    @Override
    public void onActionClicked(Action action) {
        MovieDetailFragment fragment = (MovieDetailFragment) host;
        if (action.getId() == 0) {
            if (fragment.player != null) {
                fragment.player.seekTo(0);
                fragment.player.setPlayWhenReady(true);
            }
        } else {
            Toast.makeText(fragment.getActivity(), action.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A channel of the grid opens the channel player with that entry selected.
     */
    @Override
    public void onEntryClicked(MyM3UEntry entry) {
        ItemListFragment fragment = (ItemListFragment) host;
        AppState.selectedItem = entry;
        AppState.selectedEntry = entry.getM3UEntry();
        try {
            fragment.startActivity(new Intent(fragment.activity, ActivityPlayerWithPlayListPhone.class));
        } catch (Exception ignored) {
        }
    }

    /** Kind 3: the registration request failed. */
    @Override
    public void accept(Throwable error) {
        RegistrationLogin activity = (RegistrationLogin) host;
        activity.hideProgress();
        Toast.makeText(activity, "Registration failed, please try again", Toast.LENGTH_LONG).show();
    }

    /** Kind 24: a tap or long press on a row of AddLinkAndShowChanelsActivities' grid. */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * Kind 11: the phone home's bottom navigation shows the list of the chosen item (live, movies,
     * favourites, series) in the channels container.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        String type;
        int id = item.getItemId();
        if (id == R.id.nav_live) {
            type = "live";
        } else if (id == R.id.nav_vod) {
            type = "vod";
        } else if (id == R.id.nav_favorite) {
            type = "favorite";
        } else if (id == R.id.nav_series) {
            type = "series";
        } else {
            return true;
        }
        ((ActivityChannels) host).getSupportFragmentManager().beginTransaction()
                .replace(R.id.channels_content, PlaylistTabsFragment.newInstance(type)).commit();
        return true;
    }
}
