/*
 * A leanback browse screen titled Genres. It shows a Trending Movies row fed by getMovies and a
 * New Releases row fed by getWatchStarted, using its own PlaylistViewModel instance.
 * GenresItemListener stores a clicked item in AppState and then starts a player, series, details
 * or PIN flow. An imdbid lookup answers later through EventBus, and onEvent reads AppState again
 * to finish that navigation. The event subscription only exists between onStart and onStop. The
 * activity field must be set in onActivityCreated before any dialog, toast or click path runs.
 */
package app.browse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.ViewModelProvider;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browse.ActionClickListener;
import app.dispatch.SharedViewModelFactory;
import app.dispatch2.ClickDispatcher;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.presenter.CardPresenter;
import player.PlayerUtils;
import state.AppState;

public class GenresFragment extends BrowseSupportFragment {

    /**
     * Compile-time constant 0, read by EntryConsumer, GenresItemListener and PosterTarget.
     */
    public static final int GENRES_TYPE = 0;
    /**
     * Context for toasts, dialogs and the item listener's intents. It is null until
     * onActivityCreated runs.
     */
    public FragmentActivity activity;
    /**
     * Replaced by each showPinDialog call and null before the first one.
     */
    public AlertDialog dialog;

    static {
        HomeBrowseFragment.class.getSimpleName().concat("appfabflix");
    }

    public GenresFragment() {
        new Handler();
    }

    /**
     * Enlarges the text to 25sp only when getView returns a view group. A null view leaves the
     * default toast text.
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            ((TextView) group.getChildAt(0)).setTextSize(25.0f);
        }
        toast.show();
    }

    public final void showPinDialog(Intent intent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View dialogView = getLayoutInflater().inflate(R.layout.pin_dialog, null);
        final EditText pinEditText = (EditText) dialogView.findViewById(R.id.pinEditText);
        final EditText repinEditText = (EditText) dialogView.findViewById(R.id.repinEditText);
        final TextInputLayout repin = (TextInputLayout) dialogView.findViewById(R.id.repin);

        // Null makes the repin confirmation field visible, and any other value hides it. The value
        // is also passed to the OK listener.
        final String pin = PlayerUtils.currentUserId();


        if(pin == null) {
            repin.setVisibility(View.VISIBLE);
        } else repin.setVisibility(View.GONE);

        Button okButton = (Button) dialogView.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancelButton);
        // Mode 1 for ActionClickListener and mode 2 for ClickDispatcher select this fragment's
        // behaviour; FavoritesFragment uses 0 and 1. The intent is kept by the OK listener rather
        // than started here.
        okButton.setOnClickListener(new ActionClickListener(this, pinEditText, repinEditText, pin, intent, 1));
        cancelButton.setOnClickListener(new ClickDispatcher(this, 2));

        builder.setView(dialogView);
        // show() creates and displays the dialog in one call. The returned dialog is stored in the
        // field.
        dialog = builder.show();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before anything else, because the listeners and dialogs created later build
        // from it.
        this.activity = getActivity();
        setTitle("Genres");
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        // The colour is applied now only if the headers panel already exists.
        setBrandColor(getResources().getColor(R.color.fastlane_background));
        Drawable searchIcon = getActivity().getResources().getDrawable(R.drawable.lb_ic_search_category_default);
        setBadgeDrawable(searchIcon);

        // An empty row adapter is installed first and later replaced by mRowsAdapter at the end of
        // this method, so the browse view has an adapter from the start.
        setAdapter(new ArrayObjectAdapter(new ListRowPresenter(2)));

        // Separate listener instances handle clicks and selection. Each keeps only this fragment,
        // so one shared instance would behave the same.
        setOnItemViewClickedListener(new GenresItemListener(this));
        setOnItemViewSelectedListener(new GenresItemListener(this));
        new ArrayObjectAdapter(new ListRowPresenter(2));
        // Uses SharedViewModelFactory with mode 3; FavoritesFragment uses mode 2.
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) new ViewModelProvider(this, new SharedViewModelFactory(App.getInstance().getDatabase().getChannelDao(), 3)).get(PlaylistViewModel.class);
        ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));
        HeaderItem matcher = new HeaderItem("Trending Movies");
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter(1));
        // Uses EntryListObserver modes 2 and 3 here, and 0 and 1 in FavoritesFragment.
        EntryListObserver lc = new EntryListObserver(listRowAdapter, 2);
        // Observing with the view lifecycle owner stops row updates when this fragment's view is
        // destroyed.
        playlistViewModel.getMovies().observe(getViewLifecycleOwner(), lc);
        ListRow listRow = new ListRow(matcher, listRowAdapter);
        // Rows display in insertion order, with Trending Movies first.
        mRowsAdapter.add(listRow);
        HeaderItem matcherFavorites = new HeaderItem("New Releases");
        ArrayObjectAdapter listRowAdapterFavorites = new ArrayObjectAdapter(new CardPresenter(1));
        EntryListObserver lcFavorites = new EntryListObserver(listRowAdapterFavorites, 3);
        playlistViewModel.getWatchStarted().observe(getViewLifecycleOwner(), lcFavorites);
        ListRow listRowFavorites = new ListRow(matcherFavorites, listRowAdapterFavorites);
        mRowsAdapter.add(listRowFavorites);
        setAdapter(mRowsAdapter);
        setAdapter(mRowsAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // On a lookup miss the details screen still opens, and adult entries are still gated by
        // the PIN prompt.
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("GotoMoviesNotFound")) {
            Intent intent = new Intent(this.activity, AboutMovieActivity.class);
            // No imdbid extra is attached on this path.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showPinDialog(intent);
            } else {
                try {
                    // Launch errors are caught and dropped, so the user stays on the Genres
                    // screen.
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else if (eventMessage.getMessage() != null && eventMessage.getMessage_contains() != null && eventMessage.getMessage().equals("GotoMovies")) {
            // The payload, checked non-null in the condition, becomes the imdbid extra.
            Intent intent2 = new Intent(this.activity, AboutMovieActivity.class);
            intent2.putExtra("imdbid", eventMessage.getMessage_contains());
            // When both selections exist, the found id is stored on the shared entry, which is the
            // same object GenresItemListener checks. A repeat click on that item then opens the
            // details screen directly instead of starting another lookup.
            if (!(AppState.selectedEntry == null || AppState.selectedItem == null)) {
                AppState.selectedEntry.setImdbid(eventMessage.getMessage_contains());
                AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                new PlaylistRepository(App.getInstance(), AppState.selectedItem);
            }
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showPinDialog(intent2);
            } else {
                try {
                    startActivity(intent2);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only a started fragment receives EventBus messages. register depends on the @Subscribe
        // method declared above.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistering happens before the superclass stop, and exceptions from super.onStop are
        // swallowed.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignore) {
        }
    }

}
