package app.browse;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.players.AboutMovieActivity;
import com.raldelix.appfabflix.ui.ActivityAllMovies;
import com.raldelix.appfabflix.ui.ActivityAllMoviesOld;

import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.movies.ui.MovieMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job E4: the Home browse page lists the movies; one opens MovieDetailFragment, which fetches its cast. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = XtreamSeed.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeMovieOpensDetailsWithCast() throws Exception {
        MovieMainActivity main = Robolectric.buildActivity(MovieMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieMainActivity.class)).setup().get();
        HomeBrowseFragment[] home = new HomeBrowseFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeBrowseFragment && f.getView() != null) {
                    ObjectAdapter rows = ((HomeBrowseFragment) f).getAdapter();
                    if (rows != null && rows.size() > 0 && ((ListRow) rows.get(0)).getAdapter().size() > 0) {
                        home[0] = (HomeBrowseFragment) f;
                    }
                }
            }
            return home[0] != null;
        });
        ListRow trending = (ListRow) home[0].getAdapter().get(0);
        assertEquals("Trending Movies", trending.getHeaderItem().getName());
        home[0].getOnItemViewClickedListener().onItemClicked(null, trending.getAdapter().get(0), null, trending);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        String imdb = next.getStringExtra("imdbid");

        Robolectric.buildActivity(MovieDetailsActivity.class, next).setup();
        waitFor(() -> server.requestLog().toString().contains("/3/movie/" + imdb + "/credits"));
    }

    @Test
    public void allMoviesScreensListTheImportedMovies() throws Exception {
        ActivityAllMovies all = Robolectric.buildActivity(ActivityAllMovies.class).setup().get();
        CatalogBrowseFragment catalog = (CatalogBrowseFragment) all.getSupportFragmentManager().findFragmentById(R.id.all_movies_fragment);
        waitFor(() -> ((ListRow) catalog.getAdapter().get(0)).getAdapter().size() > 0);

        ActivityAllMoviesOld old = Robolectric.buildActivity(ActivityAllMoviesOld.class).setup().get();
        waitFor(() -> old.recentAdapter.getItemCount() > 0 && old.favoriteList.getChildCount() > 0);
        old.favoriteList.getChildAt(0).performClick();
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent about = shadowOf(old).getNextStartedActivity();
        assertEquals(AboutMovieActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("imdbid").startsWith("tt"));
    }
}
