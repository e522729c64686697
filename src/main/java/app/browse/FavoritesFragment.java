package app.browse;

import app.dispatch4.MultiHandler;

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

import androidx.fragment.app.B_2;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.G_2;
import androidx.leanback.app.M_2;
import androidx.leanback.app.u_2;
import androidx.leanback.app.w_2;
import androidx.leanback.widget.X0_2;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.Z0_2;
import androidx.leanback.widget.f_2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browse.ActionClickListener;
import app.dispatch.ScopedViewModelFactory;
import app.dispatch2.ClickDispatcher;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.util.ExactMatchFilter;
import app.presenter.CardPresenter;
import player.PlayerUtils;
import app.state.AppState;

/**
 * Browse screen with two rows, "Trending Movies" and "New Releases". It also shows the PIN dialog
 * and handles the movie navigation events.
 */
public class FavoritesFragment extends w_2 {
    /**
     * Holds the same value, 0, as GenresFragment.GENRES_TYPE.
     */
    public static final int FAVORITES_TYPE = 0;
    public FragmentActivity activity;

    /**
     * Holds the most recent PIN dialog; each showPinDialog call replaces it.
     */
    public AlertDialog dialog;

    static {
        HomeBrowseFragment.class.getSimpleName().concat("appfabflix");
    }

    public FavoritesFragment() {
        new Handler();
    }

    /**
     * Toast.getView() can return null on newer platform versions. In that case the text keeps its
     * default size.
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            ((TextView) group.getChildAt(0)).setTextSize(25.0f);
        }
        toast.show();
    }

    /**
     * The intent is handed to the OK listener and is not started here.
     */
    public final void showPinDialog(Intent intent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View dialogView = getLayoutInflater().inflate(R.layout.pin_dialog, null);
        final EditText pinEditText = (EditText) dialogView.findViewById(R.id.pinEditText);
        final EditText repinEditText = (EditText) dialogView.findViewById(R.id.repinEditText);
        final TextInputLayout repin = (TextInputLayout) dialogView.findViewById(R.id.repin);

        // When this returns null, the repeat-entry field is shown; otherwise it is hidden.
        final String pin = PlayerUtils.currentUserId();


        if(pin == null) {
            repin.setVisibility(View.VISIBLE);
        } else repin.setVisibility(View.GONE);

        Button okButton = (Button) dialogView.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancelButton);
        // Favorites passes 0 to ActionClickListener and 1 to ClickDispatcher; GenresFragment
        // passes 1 and 2.
        okButton.setOnClickListener(new ActionClickListener(this, pinEditText, repinEditText, pin, intent, 0));
        cancelButton.setOnClickListener(new ClickDispatcher(this, 1));

        builder.setView(dialogView);
        dialog = builder.show();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        h("Favorites");
        A(1);
        m0 = true;
        i0 = getResources().getColor(R.color.fastlane_background);
        j0 = true;
        // Applies the colour immediately only if c0 and its view d already exist.
        G_2 x = this.c0;
        if (x != null) {
            x.K = i0;
            x.L = true;
            if (x.d != null) {
                x.d.setBackgroundColor(x.K);
                x.r(x.K);
            }
        }
        Drawable searchIcon = getActivity().getResources().getDrawable(R.drawable.lb_ic_search_category_default);
        // The badge is updated only when the drawable object differs from the current one.
        if (f != searchIcon) {
            f = searchIcon;
            Z0_2 z0 = this.i;
            if (z0 != null) {
                ((X0_2) z0).a.setBadgeDrawable(searchIcon);
            }
        }
        u0 = new FavoritesItemListener(this);
        u_2 u2 = this.d0;
        if (u2 != null) {
            ((M_2) ((B_2) u2.a)).v(u0);
        }
        t0 = new FavoritesItemListener(this);
        new f_2(new Z(2));
        // Uses ScopedViewModelFactory with mode 2; GenresFragment uses SharedViewModelFactory with
        // mode 3.
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) new MultiHandler(this, new ScopedViewModelFactory(App.getInstance().getDatabase().itemDataProvider(), 2)).resolveViewModel(PlaylistViewModel.class);
        f_2 mRowsAdapter = new f_2(new Z(2));
        ExactMatchFilter matcher = new ExactMatchFilter("Trending Movies", 0);
        f_2 listRowAdapter = new f_2(new CardPresenter(1));
        FocusChangeListener lc = new FocusChangeListener(listRowAdapter, 0);
        // getViewLifecycleOwner() throws when the fragment has no view, so this must run after the
        // view exists, as onActivityCreated does.
        playlistViewModel.getMovies().d(getViewLifecycleOwner(), lc);
        X_2 listRow = new X_2(matcher, listRowAdapter);
        // Rows appear in the order they are added: Trending Movies first, New Releases second.
        mRowsAdapter.m(listRow);
        ExactMatchFilter matcherFavorites = new ExactMatchFilter("New Releases", 0);
        f_2 listRowAdapterFavorites = new f_2(new CardPresenter(1));
        FocusChangeListener lcFavorites = new FocusChangeListener(listRowAdapterFavorites, 1);
        playlistViewModel.getWatchStarted().d(getViewLifecycleOwner(), lcFavorites);
        X_2 listRowFavorites = new X_2(matcherFavorites, listRowAdapterFavorites);
        mRowsAdapter.m(listRowFavorites);
        y(mRowsAdapter);
        y(mRowsAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // "GotoMoviesNotFound" opens the details screen with no imdbid extra.
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("GotoMoviesNotFound")) {
            Intent intent = new Intent(this.activity, AboutMovieActivity.class);
            // Requires AppState.selectedEntry to be non-null. The item listener sets it before
            // starting a lookup.
            if (AppState.selectedEntry.isAdult) {
                showPinDialog(intent);
            } else {
                try {
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else if (eventMessage.getMessage() != null && eventMessage.getMessage_contains() != null && eventMessage.getMessage().equals("GotoMovies")) {
            Intent intent2 = new Intent(this.activity, AboutMovieActivity.class);
            intent2.putExtra("imdbid", eventMessage.getMessage_contains());
            // The found id is written back only when both selection fields are set. The updated
            // item is then given to PlaylistRepository.
            if (!(AppState.selectedEntry == null || AppState.selectedItem == null)) {
                AppState.selectedEntry.setImdbid(eventMessage.getMessage_contains());
                AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                new PlaylistRepository(App.getInstance(), AppState.selectedItem);
            }
            if (AppState.selectedEntry.isAdult) {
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
        // Registers in onStart and unregisters in onStop, so events arrive only while started.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregisters before super.onStop(). Any exception from super.onStop() is swallowed.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignore) {
        }
    }

}
