/*
 * Shows a leanback details screen for the movie held in AppState while that entry's stream plays
 * in the activity's player view. The Android lifecycle runs onCreate first. It builds an ExoPlayer
 * over an OkHttp data source and starts the selected URL. When the entry has a usable imdb id, it
 * also queues a Volley credits request whose JSON CastLoader parses. onActivityCreated then builds
 * the rows: a details row with the cover image and two actions, then a Related Movies row whose
 * favorites observer is attached here. onDestroy releases the player created in onCreate.
 */
package app.browse;

import android.view.View;
import app.media.SwitchHandler;
import app.playlist2.ItemClickListener;
import app.playlist2.DataSourceFactoryWrapper;
import app.dispatch5.ContextDispatcher;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.net.RequestErrorListener;
import app.text.TextFieldChecks;
import app.filter.CategoryFilter;
import player.PlayerUtils;
import app.presenter.CardPresenter;
import state.AppState;

import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemAlignmentFacet;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.SparseArrayObjectAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import okhttp3.OkHttpClient;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieDetailFragment extends DetailsSupportFragment {
    /**
     * Created in onCreate and used there only for the credits request.
     */
    public RequestQueue requestQueue;
    public PlaylistViewModel viewModel;
    public ItemDataProvider repository;
    public ListRow relatedRow;
    public ArrayObjectAdapter relatedAdapter;
    /**
     * Built in onCreate and released in onDestroy, which checks it for null first.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public ArrayObjectAdapter rowsAdapter;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is also passed to the rows fragment when it already exists, so a row
        // fragment created earlier receives it too.
        MovieSelectionListener listener = new MovieSelectionListener(this);
        setOnItemViewClickedListener(listener);
        setOnItemViewSelectedListener(new SwitchHandler(18));

        // The CardPresenter passed in draws the description area of each details row.
        FullWidthDetailsOverviewRowPresenter presenter = new FullWidthDetailsOverviewRowPresenter(new CardPresenter(0));
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        // Details rows and list rows each get their own presenter, so rowsAdapter can
        // hold both kinds.
        presenterSelector.addClassPresenter(DetailsOverviewRow.class, presenter);
        presenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter(2));
        rowsAdapter = new ArrayObjectAdapter(presenterSelector);

         // AppState.selectedItem and AppState.selectedEntry must already be set before this
         // fragment reaches onCreate, since both are read without null checks.
         DetailsOverviewRow row = new DetailsOverviewRow(AppState.selectedItem);

        // Glide loads the cover asynchronously and hands the result to a DrawableTarget built over
        // this row.
        Glide.with(getActivity()).load(AppState.selectedEntry.getMovie().getImageUrl()).into(new DrawableTarget(row, 0));

        SparseArrayObjectAdapter actionAdapter = new SparseArrayObjectAdapter();
        // Each action's id equals its key in the sparse adapter: 0 for the trailer and 1 for rent.
        actionAdapter.set(0, new Action(0, getResources().getString(R.string.watch_trailer_1)));
        actionAdapter.set(1, new Action(1, getResources().getString(R.string.rent_2)));
        row.setActionsAdapter(actionAdapter);

        // Rows appear in the order they are added, so the details row comes first and the related
        // row second.
        rowsAdapter.add(row);

        repository = App.getInstance().getDatabase().getChannelDao();
        // The ContextDispatcher acts as the factory, and the model is scoped to this fragment.
        viewModel = (PlaylistViewModel) new ViewModelProvider(this, new ContextDispatcher(this, 5)).get(PlaylistViewModel.class);

        HeaderItem query = new HeaderItem("Related Movies");

        relatedAdapter = new ArrayObjectAdapter(new CardPresenter(1));
        // Favorites updates go to a second MovieSelectionListener. Because they are tied to the
        // view lifecycle, updates stop when the fragment's view is destroyed.
        viewModel.getFavorites().observe(this.getViewLifecycleOwner(), new MovieSelectionListener(this));
        relatedRow = new ListRow(query, relatedAdapter);
        rowsAdapter.add(relatedRow);

         // Only details presenters get the alignment facet built below; all other presenters are
         // left unchanged.
         Presenter[] classifiers = rowsAdapter.getPresenterSelector().getPresenters();
         if (classifiers != null) {
             for (int i = 0; i < classifiers.length; i++) {
                 Presenter classifier = classifiers[i];

                 if (!(classifier instanceof FullWidthDetailsOverviewRowPresenter)) {
                     continue;
                 }

                 FullWidthDetailsOverviewRowPresenter classPresenter = (FullWidthDetailsOverviewRowPresenter) classifier;

                 // The single default def set here is replaced by the two-def array set further
                 // down, so only those two defs take effect.
                 ItemAlignmentFacet presenterSelector2 = new ItemAlignmentFacet(); 
                 presenterSelector2.setAlignmentDefs(new ItemAlignmentFacet.ItemAlignmentDef[]{ new ItemAlignmentFacet.ItemAlignmentDef() });

                 ItemAlignmentFacet.ItemAlignmentDef presenter2 = new ItemAlignmentFacet.ItemAlignmentDef();
                 presenter2.setItemAlignmentViewId(R.id.bg_t64);

                 int dimension = getResources().getDimensionPixelSize(R.dimen._t62);
                 // The dimension is negated, so a 100 px resource gives an offset of -100 px from
                 // the bg_t64 view.
                 presenter2.setItemAlignmentOffset(dimension * -1);
                 presenter2.setItemAlignmentOffsetPercent(0.0f);

                 ItemAlignmentFacet.ItemAlignmentDef presenter3 = new ItemAlignmentFacet.ItemAlignmentDef();
                 presenter3.setItemAlignmentViewId(R.id.bg_t64);
                 // This second def applies when focus is on the description view, and it is pulled
                 // by its own dimension.
                 presenter3.setItemAlignmentFocusViewId(R.id.details_overview_description);

                 int dimension2 = getResources().getDimensionPixelSize(R.dimen._t63);
                 presenter3.setItemAlignmentOffset(dimension2 * -1);
                 presenter3.setItemAlignmentOffsetPercent(0.0f);
                 presenterSelector2.setAlignmentDefs(new ItemAlignmentFacet.ItemAlignmentDef[]{presenter2, presenter3});
                     
                 // Facets of other classes are kept and only the alignment facet is replaced.
                 classPresenter.setFacet(ItemAlignmentFacet.class, presenterSelector2);
             }
         }

         // The adapter reaches the rows fragment only when that exists; otherwise the fragment
         // only holds it until the rows fragment is created.
         setAdapter(rowsAdapter);

         // This is the same presenter registered for details rows, so clicks on the details row
         // reach ItemClickListener.
         presenter.setOnActionClickedListener(new ItemClickListener(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is created per fragment from its context and is used only for the credits
        // request.
        requestQueue = Volley.newRequestQueue(this.getContext());
        // playerView is looked up in the activity, not in this fragment's layout, so the activity
        // layout must contain R.id.playerView when onCreate runs.
        playerView = getActivity().findViewById(R.id.playerView);

        // Redirects are followed, so stream URLs that redirect still resolve through the data
        // source factory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        OkHttpClient activity = builder.build();
        DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(activity);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        trackSelector.setParameters(trackSelector.buildUponParameters().build());
         ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getContext());
        // PlayerUtils combines the data source factory and the builder into the player shared by
        // the rest of this fragment.
        player = PlayerUtils.buildPlayer(dataSourceFactory, playerBuilder);
        playerView.setPlayer(player);
         playerView.setVisibility(View.VISIBLE);

         MediaItem mediaItem = MediaItem.fromUri(Uri.parse(AppState.selectedEntry.getUrl()));
         player.setMediaItem(mediaItem);
         // playWhenReady is set before prepare, so playback starts as soon as the media is ready
         // without a further call.
         player.setPlayWhenReady(true);
         player.prepare();
         CategoryFilter.saveCurrentEntry();
         playerView.setControllerVisibilityListener(new PlaylistLongPressHandler(0));
         // Player events reach a PlayerEventListener that holds this fragment.
         player.addListener(new PlayerEventListener(this, 0));
         // A null id and the GotoMovies marker both skip the credits request. Every other id is
         // placed in the request path.
         if (AppState.selectedEntry.getImdbid() != null && AppState.selectedEntry.getImdbid().equals("GotoMovies") != true) {
             String videoId = AppState.selectedEntry.getImdbid();
             ArrayList casting = new ArrayList();
             CastLoader castLoader = new CastLoader();
             // The list must be attached before the request is queued, because CastLoader appends
             // to it from onResponse.
             castLoader.cast = casting;
             // The URL goes through App.route, just as CastLoader does for each profile image URL.
             String url = App.route(TextFieldChecks.concat("https://api.themoviedb.org/3/movie/",
                     videoId,
                     "/credits?api_key=YOUR_TMDB_API_KEY"));
             // With a null body, Volley sends a GET. Failures go to RequestErrorListener(3)
             // instead of the loader.
             JsonObjectRequest request = new JsonObjectRequest(url, null, castLoader, new RequestErrorListener(3));

             // The request runs asynchronously, and Volley delivers the parsed JSON to
             // castLoader.onResponse on the main thread by default.
             requestQueue.add(request);

         }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its decoders and stops playback when the fragment goes away.
        if (player != null) {
            player.release();
        }
    }

}
