/*
 * A leanback browse screen titled Favorites with two card rows: Trending Movies, filled from the
 * view model's getMovies data, and New Releases, filled from getWatchStarted.
 * FavoritesItemListener handles clicks by writing the chosen item into AppState and then starting
 * a screen, asking for a PIN, or starting an imdbid lookup. onEvent later reads the same AppState
 * fields when a GotoMovies or GotoMoviesNotFound message arrives on EventBus. It only receives
 * those messages between onStart and onStop. onActivityCreated must run before any dialog, toast
 * or click, because those all use the activity field it sets.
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

public class FavoritesFragment extends BrowseSupportFragment {
    /**
     * Compile-time constant 0, read by EntryConsumer, FavoritesItemListener and PosterTarget.
     * GenresFragment.GENRES_TYPE has the same value.
     */
    public static final int FAVORITES_TYPE = 0;
    /**
     * Null until onActivityCreated assigns it. Toasts, the PIN dialog builder and the item
     * listener's intents all use it as their context.
     */
    public FragmentActivity activity;

    /**
     * Holds whatever builder.show() returned, overwriting any earlier dialog. It stays null until
     * the first showPinDialog call.
     */
    public AlertDialog dialog;

    static {
        HomeBrowseFragment.class.getSimpleName().concat("appfabflix");
    }

    public FavoritesFragment() {
        new Handler();
    }

    /**
     * When the toast exposes a view, its first child is cast to TextView and set to 25sp. When
     * getView returns null, the platform's default text size is kept.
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

        // The returned value decides the layout. Null shows the second entry field (repin), and
        // any other value hides it. The same value is also handed to the OK listener.
        final String pin = PlayerUtils.currentUserId();


        if(pin == null) {
            repin.setVisibility(View.VISIBLE);
        } else repin.setVisibility(View.GONE);

        Button okButton = (Button) dialogView.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancelButton);
        // Mode 0 for ActionClickListener and mode 1 for ClickDispatcher select this fragment's
        // behaviour inside those shared classes; GenresFragment passes 1 and 2. The pending intent
        // is given to the OK listener rather than started here.
        okButton.setOnClickListener(new ActionClickListener(this, pinEditText, repinEditText, pin, intent, 0));
        cancelButton.setOnClickListener(new ClickDispatcher(this, 1));

        builder.setView(dialogView);
        // show() both builds and displays the dialog. Its return value is the only handle this
        // fragment keeps to it.
        dialog = builder.show();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first, because the listeners and dialogs set up afterwards build their intents
        // and views from this field.
        this.activity = getActivity();
        setTitle("Favorites");
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        // Applies the colour immediately only if the headers panel already exists.
        setBrandColor(getResources().getColor(R.color.fastlane_background));
        Drawable searchIcon = getActivity().getResources().getDrawable(R.drawable.lb_ic_search_category_default);
        setBadgeDrawable(searchIcon);
        // Clicks and selection use separate listener instances. Each holds only this fragment, so
        // they act the same as a single shared one would.
        setOnItemViewClickedListener(new FavoritesItemListener(this));
        setOnItemViewSelectedListener(new FavoritesItemListener(this));
        new ArrayObjectAdapter(new ListRowPresenter(2));
        // Uses SharedViewModelFactory with mode 2; GenresFragment uses mode 3.
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) new ViewModelProvider(this, new SharedViewModelFactory(App.getInstance().getDatabase().getChannelDao(), 2)).get(PlaylistViewModel.class);
        ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter(2));
        HeaderItem matcher = new HeaderItem("Trending Movies");
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter(1));
        // Observer mode 0 fills the first row from getMovies, and mode 1 below fills the second
        // row from getWatchStarted. Both observe with the view lifecycle owner, so updates stop
        // when the view is destroyed.
        EntryListObserver lc = new EntryListObserver(listRowAdapter, 0);
        playlistViewModel.getMovies().observe(getViewLifecycleOwner(), lc);
        ListRow listRow = new ListRow(matcher, listRowAdapter);
        // Rows show in the order they are added: Trending Movies above New Releases.
        mRowsAdapter.add(listRow);
        HeaderItem matcherFavorites = new HeaderItem("New Releases");
        ArrayObjectAdapter listRowAdapterFavorites = new ArrayObjectAdapter(new CardPresenter(1));
        EntryListObserver lcFavorites = new EntryListObserver(listRowAdapterFavorites, 1);
        playlistViewModel.getWatchStarted().observe(getViewLifecycleOwner(), lcFavorites);
        ListRow listRowFavorites = new ListRow(matcherFavorites, listRowAdapterFavorites);
        mRowsAdapter.add(listRowFavorites);
        setAdapter(mRowsAdapter);
        setAdapter(mRowsAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // GotoMoviesNotFound opens the details screen with no imdbid extra. It still goes through
        // the PIN prompt when the selected entry is adult.
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("GotoMoviesNotFound")) {
            Intent intent = new Intent(this.activity, AboutMovieActivity.class);
            // The item listener sets AppState.selectedEntry before starting a lookup.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showPinDialog(intent);
            } else {
                try {
                    // A failure to launch is swallowed, so the user simply stays on this screen.
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else if (eventMessage.getMessage() != null && eventMessage.getMessage_contains() != null && eventMessage.getMessage().equals("GotoMovies")) {
            // GotoMovies needs a non-null payload, and that payload becomes the imdbid extra.
            Intent intent2 = new Intent(this.activity, AboutMovieActivity.class);
            intent2.putExtra("imdbid", eventMessage.getMessage_contains());
            // Only when both selections are set: the id is written into the shared entry, and the
            // entry into its wrapper. Because selectedEntry is the same object the item listener
            // checks, a later click on this item finds getImdbid non-null and opens the details
            // screen without another lookup.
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
        // Events posted while the fragment is stopped are not delivered here. register needs the
        // @Subscribe method above, because EventBus rejects a class with no subscriber methods.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregisters before the superclass stop so no message reaches a stopping fragment. Any
        // exception from super.onStop is swallowed.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignore) {
        }
    }

}
