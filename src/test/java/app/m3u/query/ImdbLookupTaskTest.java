/*
 * Runs two OMDb lookups against the stub server and checks both the ids set on the entries and the
 * titles sent in the requests.
 */
package app.m3u.query;

import static app.playlist.XtreamSeed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.AppState;
import stubserver.StubServer;

/** The OMDb lookup (kind 1) cleans the provider's title before asking: year in brackets and "EN -" prefixes go. */
@RunWith(RobolectricTestRunner.class)
public class ImdbLookupTaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The system property points the app's service calls at the stub server.
        System.setProperty("appfabflix.services", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String lookUp(M3UEntry entry) throws Exception {
        MyM3UEntry item = new MyM3UEntry();
        item.setM3UEntry(entry);
        AppState.selectedEntry = entry;
        AppState.selectedItem = item;
        new ImdbLookupTask(1).execute(new MyM3UEntry[]{item});
        // execute runs the lookup asynchronously; the id appears on the entry object itself once
        // it is done.
        waitFor(() -> entry.getImdbid() != null);
        return entry.getImdbid();
    }

    @Test
    public void titleIsCleanedBeforeTheLookup() throws Exception {
        assertEquals("tt0111257", lookUp(new M3UEntry("EN - Speed", "u", new Movie("Speed (1994)", "u"), false)));
        assertEquals("tt0107048", lookUp(new M3UEntry("EN - Groundhog Day - 1993", "u")));
        String log = server.requestLog().toString();
        // The log must show t=Speed+ and t=+Groundhog+Day+: the year and the prefix are cut while
        // the spaces around them stay, encoded as plus signs.
        assertTrue(log, log.contains("t=Speed+&") && log.contains("t=+Groundhog+Day+&"));
    }
}
