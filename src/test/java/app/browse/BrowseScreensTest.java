/*
 * Runs the movie browse screens over data imported from the stub server. The first test checks the
 * home, genres and favourites tabs of MovieMainActivity. It then clicks the first trending card
 * and follows the started MovieDetailsActivity until that screen asks the server for the movie's
 * credits. The second test checks that the catalogue of ActivityAllMovies and the lists of
 * ActivityAllMoviesOld fill, and that a favourite opens AboutMovieActivity with an IMDb id.
 */
package app.browse;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;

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

/** Job E4: the tabs of MovieMainActivity show their rows; a movie opens MovieDetailFragment, which fetches its cast. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the shared state, starts the stub server and waits until its demo account's
        // movies and series are in the database.
        server = XtreamSeed.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page of that type once its first row holds cards that are drawn as ImageCardViews. */
    private static BrowseSupportFragment page(MovieMainActivity main, Class<?> type) throws Exception {
        // A one-slot array, because the lambda below can only capture effectively final locals.
        BrowseSupportFragment[] found = new BrowseSupportFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A page counts only once its view shows at least one card, so the adapter the
                // caller reads already holds loaded rows; if several pages of the type qualify,
                // the last one listed wins.
                if (type.isInstance(f) && f.getView() != null && cards(f.getView()) > 0) {
                    found[0] = (BrowseSupportFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int cards(View view) {
        // isShown leaves out cards inside any view that is not visible, so a hidden page adds
        // nothing.
        int n = view instanceof ImageCardView && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += cards(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    @Test
    public void eachTabShowsItsRowsAndAMovieOpensDetailsWithCast() throws Exception {
        MovieMainActivity main = Robolectric.buildActivity(MovieMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieMainActivity.class)).setup().get();
        BrowseSupportFragment home = page(main, HomeBrowseFragment.class);
        ListRow trending = (ListRow) home.getAdapter().get(0);
        assertEquals("Trending Movies", trending.getHeaderItem().getName());

        main.tabLayout.getTabAt(1).select();
        BrowseSupportFragment genres = page(main, GenresFragment.class);
        // The first row of the genres page is expected to hold one card per movie row in the
        // database.
        assertEquals(XtreamSeed.count("SELECT COUNT(*) FROM m3UEntrys WHERE isMovies = 1"),
                ((ListRow) genres.getAdapter().get(0)).getAdapter().size());
        main.tabLayout.getTabAt(2).select();
        BrowseSupportFragment favorites = page(main, FavoritesFragment.class);
        assertEquals("Favorites", favorites.getTitle());

        main.tabLayout.getTabAt(0).select();
        // The clicked item and its row are given; both view holder arguments are null.
        home.getOnItemViewClickedListener().onItemClicked(null, trending.getAdapter().get(0), null, trending);
        // The IMDb lookup's event reaches every started page; HOME's handler opens MovieDetailsActivity.
        Intent[] details = new Intent[1];
        waitFor(() -> {
            // Every started intent is drained and only the one for MovieDetailsActivity is kept,
            // since other activities may be started in between.
            for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(MovieDetailsActivity.class.getName())) details[0] = i;
            }
            return details[0] != null;
        });
        Intent next = details[0];
        String imdb = next.getStringExtra("imdbid");

        Robolectric.buildActivity(MovieDetailsActivity.class, next).setup();
        // The details screen is built from the very intent the click produced; the test passes
        // once the stub server has logged a credits request for the id that intent carried.
        waitFor(() -> server.requestLog().toString().contains("/3/movie/" + imdb + "/credits"));
    }

    @Test
    public void allMoviesScreensListTheImportedMovies() throws Exception {
        ActivityAllMovies all = Robolectric.buildActivity(ActivityAllMovies.class).setup().get();
        CatalogBrowseFragment catalog = (CatalogBrowseFragment) all.getSupportFragmentManager().findFragmentById(R.id.all_movies_fragment);
        waitFor(() -> ((ListRow) catalog.getAdapter().get(0)).getAdapter().size() > 0);

        ActivityAllMoviesOld old = Robolectric.buildActivity(ActivityAllMoviesOld.class).setup().get();
        // The old screen must fill both its recent list and its favourite list before a favourite
        // row is clicked.
        waitFor(() -> old.recentAdapter.getItemCount() > 0 && old.favoriteList.getChildCount() > 0);
        old.favoriteList.getChildAt(0).performClick();
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent about = shadowOf(old).getNextStartedActivity();
        assertEquals(AboutMovieActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("imdbid").startsWith("tt"));
    }
}
