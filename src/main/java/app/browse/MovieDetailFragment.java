package app.browse;

import app.media.SwitchHandler;
import app.util.ExactMatchFilter;
import app.playlist2.ItemClickListener;
import app.playlist2.DataSourceFactoryWrapper;
import app.dispatch5.ContextDispatcher;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.net.RequestErrorListener;
import W5.I_2;
import W5.J;
import app.text.TextFieldChecks;
import app.filter.CategoryFilter;
import player.PlayerUtils;
import app.presenter.CardPresenter;
import app.state.AppState;

import androidx.leanback.app.C_2;
import androidx.leanback.app.M_2;
import androidx.leanback.app.i_2;
import androidx.leanback.app.p_2;
import androidx.leanback.widget.P0_2;
import androidx.leanback.widget.P_2;
import androidx.leanback.widget.Q_2;
import androidx.leanback.widget.X_2;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.f_2;
import androidx.leanback.widget.m0_2;
import androidx.leanback.widget.n0_2;
import androidx.leanback.widget.r_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.bumptech.glide.Glide;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail screen for AppState.selectedItem: a details row with two actions, a "Related Movies" list
 * row, and a player started on the item's URL.
 */
public class MovieDetailFragment extends C_2 {
    public r2.j requestQueue;
    public PlaylistViewModel viewModel;
    public ItemDataProvider repository;
    public X_2 relatedRow;
    public f_2 relatedAdapter;
    public ExoPlayer player;
    public PlayerView playerView;
    public f_2 rowsAdapter;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is also passed to l0 when l0 already exists, so a row fragment created
        // earlier receives it too.
        MovieSelectionListener listener = new MovieSelectionListener(this);
        if (p0 != listener) {
            p0 = listener;
            M_2 v = this.l0;
            if (v != null) {
                v.v(listener);
            }
        }
        o0 = new SwitchHandler(18);

        androidx.leanback.widget.C_2 presenter = new androidx.leanback.widget.C_2(new CardPresenter(0));
        p_2 presenterSelector = new p_2();
        // Details rows (r_2) and list rows (X_2) each get their own presenter, so rowsAdapter can
        // hold both kinds.
        presenterSelector.c(r_2.class, presenter);
        presenterSelector.c(X_2.class, new Z(2));
        rowsAdapter = new f_2(presenterSelector);

         r_2 row = new r_2(AppState.detailItem);

        // The image loads asynchronously into the row through DrawableTarget, so the row is added
        // to the adapter before its image arrives.
        Glide.with(getActivity()).load(AppState.selectedItem.getMovie().getImageUrl()).into(new DrawableTarget(row, 0));

        P0_2 actionAdapter = new P0_2();
        // The action ids 0 and 1 identify the trailer and rent actions; the strings only label
        // them.
        actionAdapter.m(0, new androidx.leanback.widget.b_2(0, getResources().getString(R.string.watch_trailer_1)));
        actionAdapter.m(1, new androidx.leanback.widget.b_2(1, getResources().getString(R.string.rent_2)));
        row.a(actionAdapter);

        rowsAdapter.m(row);

        repository = App.getInstance().getDatabase().itemDataProvider();
        viewModel = (PlaylistViewModel) new S4.i1_2(this, new ContextDispatcher(this, 5)).m(PlaylistViewModel.class);

        ExactMatchFilter query = new ExactMatchFilter("Related Movies", 0);

        relatedAdapter = new f_2(new CardPresenter(1));
        viewModel.getFavorites().d(this.getViewLifecycleOwner(), new MovieSelectionListener(this));
        relatedRow = new X_2(query, relatedAdapter);
        rowsAdapter.m(relatedRow);

        m0 = rowsAdapter;
         // Only presenters of type leanback C_2 get the Q_2 entry built below; all other
         // presenters are left unchanged.
         m0_2[] classifiers = ((n0_2) rowsAdapter.b).b();
         if (classifiers != null) {
             for (int i = 0; i < classifiers.length; i++) {
                 m0_2 classifier = classifiers[i];

                 if (!(classifier instanceof androidx.leanback.widget.C_2)) {
                     continue;
                 }

                 androidx.leanback.widget.C_2 classPresenter = (androidx.leanback.widget.C_2) classifier;

                 Q_2 presenterSelector2 = new Q_2(); 
                 // This one-element array is replaced below by the two configured entries.
                 presenterSelector2.a = new P_2[]{ new P_2() };

                 P_2 presenter2 = new P_2();
                 presenter2.a = R.id.bg_t64;

                 int dimension = getResources().getDimensionPixelSize(R.dimen._t62);
                 // The offset is the negated dimension size; a 48px dimension gives -48.
                 presenter2.c = dimension * -1;
                 presenter2.a(0.0f);

                 P_2 presenter3 = new P_2();
                 presenter3.a = R.id.bg_t64;
                 presenter3.b = 2131427609;

                 int dimension2 = getResources().getDimensionPixelSize(R.dimen._t63);
                 presenter3.c = dimension2 * -1;
                 presenter3.a(0.0f);
                 presenterSelector2.a = new P_2[]{presenter2, presenter3};
                     
                 // The map is created only when absent, so entries for other classes are kept and
                 // only the Q_2 entry is replaced.
                 if (classPresenter.c == null)
                  classPresenter.c = new HashMap();
                 classPresenter.c.put(Q_2.class, presenterSelector2);
             }
         }

         // The adapter reaches l0 only when l0 exists; otherwise only m0 holds it.
         i_2 rowsFragment = this.l0;
         if (rowsFragment != null) {
            rowsFragment.n(rowsAdapter);
         }

         // This is the same presenter registered for r_2 rows, so clicks on the details row reach
         // ItemClickListener.
         presenter.o = new ItemClickListener(this, 5);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so requestQueue and player exist by the time the
        // rows are built.
        requestQueue = a.a_2.q(this.getContext());
        // The view is looked up in the activity layout, not in this fragment's view. If the
        // activity has no R.id.playerView, setPlayer throws NullPointerException.
        playerView = getActivity().findViewById(R.id.playerView);

        I_2 builder = new I_2();
        builder.h = true;
        J activity = new J(builder);
        DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(activity);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        trackSelector.setParameters(trackSelector.buildUponParameters().build());
         ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getContext());
        player = PlayerUtils.buildPlayer(dataSourceFactory, playerBuilder);
        playerView.setPlayer(player);
         // 0 is View.VISIBLE.
         playerView.setVisibility(0);

         MediaItem mediaItem = MediaItem.fromUri(Uri.parse(AppState.selectedItem.getUrl()));
         player.setMediaItem(mediaItem);
         // With playWhenReady set before prepare(), playback starts as soon as the media is ready.
         player.setPlayWhenReady(true);
         player.prepare();
         CategoryFilter.reset();
         playerView.setControllerVisibilityListener(new PlaylistLongPressHandler(0));
         player.addListener(new PlayerEventListener(this, 0));
         // The cast request is skipped when the id is null or equals "GotoMovies".
         if (AppState.selectedItem.getImdbid() != null && AppState.selectedItem.getImdbid().equals("GotoMovies") != true) {
             String videoId = AppState.selectedItem.getImdbid();
             ArrayList casting = new ArrayList();
             CastLoader castLoader = new CastLoader();
             // castLoader appends parsed entries to casting when the response arrives.
             castLoader.cast = casting;
             String url = TextFieldChecks.concat("https://api.themoviedb.org/3/movie/",
                     videoId,
                     "/credits?api_key=YOUR_TMDB_API_KEY");
             s2.i_2 request = new s2.i_2(url, castLoader, new RequestErrorListener(3));

             requestQueue.a(request);

         }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is created in onCreate and released only here, so these two steps must stay
        // paired.
        if (player != null) {
            player.release();
        }
    }

}
