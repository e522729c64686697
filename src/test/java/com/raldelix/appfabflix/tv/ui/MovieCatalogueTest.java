/*
 * Follows a movie from the TV catalogue to playback on a seeded stub server. Clicking the first
 * movie tile looks up its IMDb id and opens MovieDetailsActivity with that id. The id is also
 * written into the movie's database row. The details screen's player must start on the intent's
 * link, and the id is then used for the credits request on the stub.
 */
package com.raldelix.appfabflix.tv.ui;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;

import android.net.Uri;

import app.browse.MovieDetailFragment;
import app.playlist.XtreamSeed;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job E1: TV catalogue → details (OMDb id lookup) → movie player. */
@RunWith(RobolectricTestRunner.class)
public class MovieCatalogueTest {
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
    public void movieRowOpensDetailsWithLookedUpIdAndPlaysIt() throws Exception {
        // typ=vod opens the movie catalogue of VodSeriesTvActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodSeriesTvActivity.class).putExtra("typ", "vod");
        VodSeriesTvActivity activity = Robolectric.buildActivity(VodSeriesTvActivity.class, intent).setup().get();
        MovieLookupFragment lookup = (MovieLookupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.vodSeriesFragment);
        ContentBrowseFragment rows = (ContentBrowseFragment) lookup.getChildFragmentManager().findFragmentById(R.id.lookup_rows_container);
        // Rows load asynchronously, so the adapter is awaited before its first row and item are
        // read.
        waitFor(() -> rows.rowsAdapter != null && rows.rowsAdapter.size() > 0);
        ListRow row = (ListRow) rows.rowsAdapter.get(0);
        MyM3UEntry movie = (MyM3UEntry) row.getAdapter().get(0);
        String name = movie.getM3UEntry().getName();
        // The expected id follows the first movie's name: two known names map to their own ids,
        // and any other name maps to the third.
        String imdb = "The Matrix".equals(name) ? "tt0133093" : "Speed".equals(name) ? "tt0111257" : "tt0107048";

        // The listener is called directly with null views; only the item and the row are passed.
        rows.getOnItemViewClickedListener().onItemClicked(null, movie, null, row);
        // peek waits without consuming the intent, so the next line still gets it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent[] next = {shadowOf(activity).getNextStartedActivity()};
        assertEquals(MovieDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // The details intent must carry the looked-up id in its imdbid extra.
        assertEquals(imdb, next[0].getStringExtra("imdbid"));
        // The looked-up id is stored on the entry's row.
        waitFor(() -> XtreamSeed.count("SELECT COUNT(*) FROM m3UEntrys WHERE id = ? AND m3UEntry LIKE ?",
                movie.getId(), "%" + imdb + "%") == 1);

        // Built from the same intent, so the details screen receives the same link and id.
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, next[0]).setup().get();
        // The details screen's first fragment is taken as the MovieDetailFragment holding the
        // player.
        MovieDetailFragment fragment = (MovieDetailFragment) details.getSupportFragmentManager().getFragments().get(0);
        // The player must already hold the intent's link as its current media item once setup
        // returns.
        assertEquals(Uri.parse(next[0].getStringExtra("link")),
                fragment.player.getCurrentMediaItem().localConfiguration.uri);
        // A credits request on the stub for the looked-up id shows the details screen used that
        // id.
        waitFor(() -> server.requestLog().toString().contains("/3/movie/" + imdb + "/credits"));
    }
}
