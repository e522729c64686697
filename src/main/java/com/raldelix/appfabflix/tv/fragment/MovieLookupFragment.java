/*
 * Shows a rows fragment for one content type and reacts to EventBus messages by opening the movie
 * details screen or by sending a movie details HTTP request. newInstance stores the type in the
 * arguments, and onViewCreated reads it back, creates a Volley queue and places a
 * ContentBrowseFragment for that type in the rows container. Later search queries are forwarded to
 * that child. onStart registers with the default EventBus and onStop unregisters, so onEvent runs
 * only while the fragment is started, on the main thread. When the shared selected entry is
 * flagged adult, a PIN dialog is shown instead of starting the activity directly.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browse.ActionClickListener;
import app.dispatch.TaskDispatcher;
import app.dispatch2.ClickDispatcher;
import app.dispatch4.MultiHandler;
import app.dispatch4.MultiTargetAdapter;
import app.tv.listeners.SearchFragment;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import player.PlayerUtils;
import app.playlist.PlaylistLoader;
import app.request.EpgRequest;
import state.AppState;
import app.text.TextFieldChecks;

/**
 * Hosts the movie rows and opens the movie details screen on EventBus messages.
 */
public class MovieLookupFragment extends Fragment implements SearchFragment {

    // --- Constants ---
    public static final String ARG_TYPE = "typ";
    public static final String ARG_CAT_NAME = "catName";

    static {
        MovieLookupFragment.class.getSimpleName().concat("appfabflix");
    }


    /**
     * Content type read from ARG_TYPE in onViewCreated and passed on to the rows fragment.
     */
    public String movieType;

    /**
     * Chooses the branch in onEvent: "GotoMoviesNotFound" is acted on only while this is true, and
     * for "GotoMovies" it decides between opening the screen and fetching details. It starts
     * false.
     */
    public boolean isResumed = false;

    /**
     * Volley request queue, despite its name. It is created in onViewCreated, so fetchMovieDetails
     * must not run before the view exists.
     */
    public RequestQueue movieViewModel;

    public String pendingImdbId;

    // UI elements for Detail Panel
    public RatingBar ratingBar;
    public TextView genreView, castView, releaseView, titleView, detailView;
    public ImageView posterView;

    public final PlaylistLoader lifecycleHelper = new PlaylistLoader(7);

    /**
     * Keeps the dialog returned by builder.show() so other code can reach it after showAdultDialog
     * returns.
     */
    public AlertDialog adultDialog;

    /**
     * onViewCreated reads the type from these arguments, so the fragment must be created here or
     * given the same arguments some other way.
     */
    public static MovieLookupFragment newInstance(String typ) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, typ);
        MovieLookupFragment fragment = new MovieLookupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The toast's view is null when it has no view to expose, and then the default text size
     * stays; otherwise its first child's text is set to 25.
     */
    public final void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(25);
        }
        toast.show();
    }


    public final void fetchMovieDetails(String imdbId) {
        // The id is placed between a fixed path and a query string, and the whole URL is passed
        // through App.route before the request uses it.
        String fullUrl = App.route(TextFieldChecks.concat("https://api.themoviedb.org/3/movie/",imdbId,"?api_key=YOUR_TMDB_API_KEY"));
        
        // 1. Create the request
        EpgRequest request = new EpgRequest(
            fullUrl,
            new MultiTargetAdapter(this,20), // Success Listener
            new MultiHandler(this,22)        // Error Listener
        );
        
        // 2. Add to queue
        movieViewModel.add(request);
    }

    /**
     * Order matters: the arguments and the request queue are read and created before the child
     * fragment is built with the type and two listeners that point back to this fragment.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        this.movieType = arguments.getString(ARG_TYPE);
        arguments.getString(ARG_CAT_NAME);
        // A new queue is made each time the view is created; fetchMovieDetails adds its requests
        // to it.
        this.movieViewModel = Volley.newRequestQueue(requireContext());
        getActivity();
        ratingBar = view.findViewById(R.id.rating_bar);
        genreView = view.findViewById(R.id.movie_genre);
        castView = view.findViewById(R.id.movie_cast);
        releaseView = view.findViewById(R.id.movie_release);
        posterView = view.findViewById(R.id.imageview_poster);
        titleView = view.findViewById(R.id.epg_curr_title);
        TextView infoText = view.findViewById(R.id.movie_info);
        detailView = view.findViewById(R.id.epg_description);
        String type = this.movieType;
        TaskDispatcher firstListener = new TaskDispatcher(this, 23);
        TaskDispatcher secondListener = new TaskDispatcher(this, 23);
        Bundle rowsArgs = new Bundle();
        // The literal "typ" equals ARG_TYPE, so the child reads the same key as newInstance
        // writes.
        rowsArgs.putString("typ", type);
        Fragment rowsFragment = new ContentBrowseFragment(type, firstListener, secondListener);
        rowsFragment.setArguments(rowsArgs);
        // Put the rows fragment into its container
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        transaction.j(rowsFragment, R.id.lookup_rows_container);
        transaction.e(false);
    }

    /**
     * The TV shell's search box: the query goes to the rows fragment, which shows the matching
     * entries of this type in a first row.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        // The child is found by its container id rather than through a stored field. Anything
        // other than a ContentBrowseFragment there is ignored, and the query still counts as
        // handled because true is returned.
        Fragment rowsFragment = getChildFragmentManager().findFragmentById(R.id.lookup_rows_container);
        if (rowsFragment instanceof ContentBrowseFragment) {
            ((ContentBrowseFragment) rowsFragment).search(query);
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view gets a key listener that moves focus to the activity's navigation bar on
        // D-pad UP.
        View view = inflater.inflate(R.layout.fragment_lookup, container, false);

        UpKeyFocusListener upKeyListener = new UpKeyFocusListener(this);
        view.setOnKeyListener(upKeyListener);
        return view;

    }

    /**
     * The message text selects the action. "GotoMoviesNotFound" opens the details screen with only
     * name and link, and only while isResumed is true. "GotoMovies" also needs an id in
     * getMessage_contains, which is passed as "imdbid". Any other message does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {

        if (isResumed && message.getMessage() != null && message.getMessage().equals("GotoMoviesNotFound")) {

            Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
            Intent i = new Intent(getActivity(), MovieDetailsActivity.class);
            // Name and link come from the shared AppState.selectedEntry; without one, the intent
            // carries no such extras.
            if (AppState.selectedEntry != null) {
                i.putExtra("name", AppState.selectedEntry.getName());
                i.putExtra("link", AppState.selectedEntry.getUrl());
            }
            // For adult entries, the intent goes to the PIN dialog instead of being started here.
            if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                showAdultDialog(i);
            }
            else {
                // Exceptions from startActivity are caught and dropped, so the event handler does
                // not throw.
                try {
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }
        }

        else if (message.getMessage() != null && message.getMessage_contains() != null && message.getMessage().equals("GotoMovies")) {
            Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
            intent.putExtra("imdbid", message.getMessage_contains());
            if (AppState.selectedEntry != null) {
                intent.putExtra("name", AppState.selectedEntry.getName());
                intent.putExtra("link", AppState.selectedEntry.getUrl());
            }
            // While not resumed only the movie details are fetched
            if (!isResumed) {
                // The result goes to the listeners built in fetchMovieDetails, and no activity is
                // started in this branch.
                this.fetchMovieDetails(message.getMessage_contains());
            } else {
                if (AppState.selectedEntry != null && AppState.selectedEntry.isAdult) {
                    showAdultDialog(intent);
                } else {
                    try {
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
            }
        }

    }

    /**
     * The confirm-PIN field is visible only when PlayerUtils.currentUserId() returns null. That
     * value, both inputs and the pending intent go to the positive button's listener, which holds
     * the intent. The negative button gets a separate dispatcher.
     */
    public final void showAdultDialog(Intent intent) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pin, null);
        EditText pinInput = dialogView.findViewById(R.id.pin_input);
        EditText confirmPinInput = dialogView.findViewById(R.id.etConfirmPin);
        TextInputLayout confirmPinInputLayout = dialogView.findViewById(R.id.confirm_layout);
        String val = PlayerUtils.currentUserId();
        confirmPinInputLayout.setVisibility(val == null ? View.VISIBLE : View.GONE);
        Button btnPositive = dialogView.findViewById(R.id.btn_play_channel);

        btnPositive.setOnClickListener(new ActionClickListener(this, pinInput, confirmPinInput, val, intent, 9));


        Button btnNegative = dialogView.findViewById(R.id.btn_cancel);

        btnNegative.setOnClickListener(new ClickDispatcher(this, 11));

        builder.setView(dialogView);
        adultDialog = builder.show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with the unregister call in onStop, so messages reach onEvent only between the two
        // calls.
        EventBus.getDefault().register(this);

    }
    @Override
    public final void onStop() {
        // Unregisters before super.onStop, and any exception thrown by super.onStop is discarded.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        }
        catch(Exception ignored) {

        }
    }

}
