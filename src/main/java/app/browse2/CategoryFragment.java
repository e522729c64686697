/*
 * Shows one playlist category as a paged list: the arguments choose the section and layout, a
 * PlaylistViewModel supplies paged entries, and CallbackAdapter instances pipe them into an
 * EntryAdapter and handle clicks. Search and movie navigation arrive as EventBus messages,
 * received only between onStart and onStop. The fields filled in onViewCreated (activity, category
 * values, adapter, view model) are read by CallbackAdapter and by the event handler, so
 * onViewCreated has to run before either uses them. The entry picked by a click is shared through
 * AppState, which the GotoMovies handlers read for the adult check and to store an IMDb id.
 */
package app.browse2;

import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;

import app.dispatch.SharedViewModelFactory;

import app.adapters.EntryDiffCallback;

import app.dispatch2.ClickDispatcher;

import app.browse.ActionClickListener;

import app.listing.EntryAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.PlayerUtils;

import state.AppState;

public class CategoryFragment extends Fragment {
    public static final String ARG_CAT_ID = "catId";
    public static final String ARG_CAT_NAME = "catName";
    public static final String ARG_TYPE = "typ";
    /**
     * Becomes true at the first non-empty search query and never resets, so a later empty query is
     * still passed to search.
     */
    public boolean searchStarted;
    public RecyclerView recyclerView;
    /**
     * Created in onViewCreated and null before that, which CallbackAdapter.onChanged checks.
     */
    public EntryAdapter adapter;
    public FragmentActivity activity;
    public int categoryId;
    public String type;
    public String categoryName;
    /**
     * Null until onViewCreated, which the search handler checks before searching.
     */
    public PlaylistViewModel viewModel;
    /**
     * The dialog most recently opened by showAdultDialog; each call replaces it.
     */
    public AlertDialog dialog;

    static {
        CategoryFragment.class.getSimpleName().concat("appfabflix");
    }

    public CategoryFragment() {
        new ArrayList<>();
    }

    /**
     * Only the name and type go into the arguments; catId is never set here, so onViewCreated
     * reads its default of -1.
     */
    public static CategoryFragment newInstance(String name, String type) {
        Bundle b = new Bundle();
        b.putString(ARG_CAT_NAME, name);
        b.putString(ARG_TYPE, type);
        CategoryFragment frag = new CategoryFragment();
        frag.setArguments(b);
        return frag;
    }

    /**
     * Enlarges the text to 25 sp by treating the first child of the toast's view as a TextView;
     * when getView returns null the default size stays.
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        ViewGroup toastView = (ViewGroup) toast.getView();
        if (toastView != null) {
            ((TextView) toastView.getChildAt(0)).setTextSize(25.0f);
        }
        toast.show();
    }

    // Adult content is only opened after confirmation in this dialog.
    public final void showAdultDialog(final Intent intent) {
        AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_code, null);
        final EditText edtAge = (EditText) dialogView.findViewById(R.id.edtAge);
        final EditText edtCode = (EditText) dialogView.findViewById(R.id.edtCode);
        final TextInputLayout inputCode = (TextInputLayout) dialogView.findViewById(R.id.inputCode);
        // The code field is shown only when no current user id exists; the id (possibly null),
        // both inputs and the pending intent go to the select button's listener with kind 4.
        final String code = PlayerUtils.currentUserId();
        boolean needsCode = code == null;
        inputCode.setVisibility(needsCode ? View.VISIBLE : View.GONE);
        ((Button) dialogView.findViewById(R.id.btnSelect))
                .setOnClickListener(new ActionClickListener(this, edtAge, edtCode, code, intent, 4));
        ((Button) dialogView.findViewById(R.id.btnCancel))
                .setOnClickListener(new ClickDispatcher(this, 5));
        b.setView(dialogView);
        // show() builds and displays the dialog in one step, and its result is kept so other code
        // can reach the open dialog.
        this.dialog = b.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_playlist_category;
        // attachToRoot is false: the container only supplies layout params and the fragment
        // manager attaches the view.
        return inflater.inflate(layoutId, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("onSearching") && eventMessage.getMessage_contains() != null) {
            String escapedQuery = eventMessage.getMessage_contains();
            // The first query must be non-empty: "" before any search does nothing, while "" after
            // "abc" searches again with "".
            if (this.viewModel != null && (this.searchStarted || !escapedQuery.isEmpty())) {
                this.searchStarted = true;
                // Each search event replaces the previous search observer. It is tied to the view's
                // lifecycle and uses kind 0, which forwards null results.
                this.viewModel.entries.removeObservers(getViewLifecycleOwner());
                this.viewModel.search(escapedQuery);
                this.viewModel.entries.observe(getViewLifecycleOwner(), new CallbackAdapter(this, 0));
            }
        } else if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("GotoMoviesNotFound")) {
            final Intent aboutIntent = new Intent(this.activity, AboutMovieActivity.class);
            aboutIntent.putExtra("catId", this.categoryId);
            aboutIntent.putExtra("typ", this.type);
            aboutIntent.putExtra("CatName", this.categoryName);
            // No IMDb id is passed in this branch.
            boolean isAdult = AppState.selectedEntry != null && AppState.selectedEntry.isAdult;
            if (isAdult) {
                this.showAdultDialog(aboutIntent);
            } else {
                try {
                    startActivity(aboutIntent);
                } catch (Exception e) {
                }
            }
        } else if (eventMessage.getMessage() != null && eventMessage.getMessage_contains() != null && eventMessage.getMessage().equals("GotoMovies")) {
            final Intent intent = new Intent(this.activity, AboutMovieActivity.class);
            intent.putExtra("catId", this.categoryId);
            intent.putExtra("typ", this.type);
            intent.putExtra("CatName", this.categoryName);
            intent.putExtra("imdbid", eventMessage.getMessage_contains());
            // The id is stored back only when both the entry and the saved entry are set. The
            // adult check below reads selectedEntry when it is set.
            if (AppState.selectedEntry != null && AppState.selectedItem != null) {
                AppState.selectedEntry.setImdbid(eventMessage.getMessage_contains());
                AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                // The updated row is handed to a new PlaylistRepository; the instance itself is
                // not kept.
                new PlaylistRepository(App.getInstance(), AppState.selectedItem);
            }
            boolean isAdult = AppState.selectedEntry != null && AppState.selectedEntry.isAdult;
            if (isAdult) {
                this.showAdultDialog(intent);
            } else {
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        try {
            // An exception from the superclass stop is swallowed after unregistering has already
            // happened.
            super.onStop();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        // A missing catId becomes -1, which newInstance always leads to and which selects the
        // section logic below.
        this.categoryId = args.getInt(ARG_CAT_ID, -1);
        this.type = args.getString(ARG_TYPE);
        this.categoryName = args.getString(ARG_CAT_NAME);
        this.activity = this.getActivity();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The channel DAO reaches the view model through the factory; the three listeners of kinds
        // 1 to 3 given to the adapter share the same click handling, which does not depend on
        // kind.
        final ItemDataProvider itemDataProvider = App.getInstance().getDatabase().getChannelDao();
        EntryDiffCallback diff = new EntryDiffCallback(2);
        this.adapter = new EntryAdapter(diff, new CallbackAdapter(this, 1), this.getActivity(),
                new CallbackAdapter(this, 2), new CallbackAdapter(this, 3), null);
        this.recyclerView.setAdapter(this.adapter);
        SharedViewModelFactory sharedViewModelFactory = new SharedViewModelFactory(itemDataProvider, 4);

        ViewModelProvider handler = new ViewModelProvider(this, sharedViewModelFactory);
        // ViewModelProvider keyed on this fragment returns the same PlaylistViewModel for repeated
        // requests from the fragment's store.
        this.viewModel = handler.get(PlaylistViewModel.class);
        // The layout manager and the listed section follow from the category id, type and name.
        Section section = Section.LIVE;
        // With catId -1: type "vod" gives a 2-column grid, with FAVORITE for a name equal to
        // "favorite" in any case, CATEGORIES for another name and MOVIES for none; type "series"
        // gives a grid with SERIES; "history" gives a list with HISTORY; "favorite" gives a list
        // with FAVORITE; another type with a name gives a list with FAVORITE or CATEGORIES; no
        // name gives a list with LIVE. Any other catId gives a list with LIVE.
        if (this.categoryId == -1) {
            Section categories = Section.CATEGORIES;
            Section favorite = Section.FAVORITE;
            if (this.type == null || !this.type.equals("vod")) {
                Section series = Section.SERIES;
                if (this.categoryName != null && this.type != null && this.type.equals("series")) {
                    this.getContext();
                    GridLayoutManager gridManager = new GridLayoutManager(this.getContext(), 2);
                    this.recyclerView.setLayoutManager(gridManager);
                    section = series;
                } else if (this.type == null || !this.type.equals("series")) {
                    if (this.type != null && this.type.equals("history")) {
                        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
                        section = Section.HISTORY;
                    } else if (this.type != null && this.type.equals("favorite")) {
                        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
                        section = favorite;
                    } else if (this.categoryName != null) {
                        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
                        if (this.categoryName.equalsIgnoreCase("favorite")) {
                            section = favorite;
                        } else {
                            section = categories;
                        }
                    } else {
                        if (this.type != null && this.type.equals("live")) {
                            final RecyclerView list = this.recyclerView;
                            final LinearLayoutManager linearManager = new LinearLayoutManager(this.getContext(), 1, false);
                            list.setLayoutManager(linearManager);
                        } else {
                            final RecyclerView list = this.recyclerView;
                            final LinearLayoutManager linearManager = new LinearLayoutManager(this.getContext(), 1, false);
                            list.setLayoutManager(linearManager);
                        }
                    }
                } else {
                    this.getContext();
                    GridLayoutManager gridManager = new GridLayoutManager(this.getContext(), 2);
                    this.recyclerView.setLayoutManager(gridManager);
                    section = series;
                }
            } else {
                this.getContext();
                GridLayoutManager gridManager = new GridLayoutManager(this.getContext(), 2);
                this.recyclerView.setLayoutManager(gridManager);
                if (this.categoryName == null || !this.categoryName.equalsIgnoreCase("favorite")) {
                    if (this.categoryName != null) {
                        section = categories;
                    } else {
                        section = Section.MOVIES;
                    }
                } else {
                    section = favorite;
                }
            }
        } else {
            final RecyclerView list = this.recyclerView;
            final LinearLayoutManager linearManager = new LinearLayoutManager(this.getContext(), 1, false);
            list.setLayoutManager(linearManager);
        }
        // This listing observer is tied to the fragment's own lifecycle, while search observers
        // use the view's lifecycle, so removeObservers in the search handler never removes this
        // one.
        this.viewModel.setFilter(section, this.categoryName);
        this.viewModel.entries.observe(this, new CallbackAdapter(this, 4));
    }
}
