/*
 * Exercises the Room data layer in-process. Rows are written through the app's write tasks on a
 * worker thread, then read back through the paging sources, a LiveData of favourites or raw COUNT
 * queries. save runs each task's doInBackground directly, so every write is done before the next
 * step, while firstPage drives one paging load to completion with runBlocking. The last test only
 * checks the settings store.
 */
package app.m3u.query;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;


import app.playlist.PlaylistLoader;

import com.google.gson.JsonParser;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.Category;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The data layer through the app's own classes: the write tasks, the count constructors of
 * PlaylistRepository, the paging sources of PlaylistViewModel, the watch-history task, the
 * category upsert and the stored sources in the preferences. Room refuses queries on the main
 * thread, so the writes and the paged loads run on a worker thread, as the app runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class, manifest = Config.NONE)
public class DataLayerTest {
    private App app;
    private AppRoomDatabase db;
    private ItemDataProvider dao;

    @Before
    public void setUp() {
        // Dropping the cached instance makes getDatabase build the database again for this test's
        // application instead of handing back one from an earlier test.
        AppRoomDatabase.instance = null;
        app = (App) RuntimeEnvironment.getApplication();
        db = app.getDatabase();
        dao = db.getChannelDao();
    }

    @SuppressWarnings("unchecked")
    private static <T> T onWorker(Callable<T> work) throws Exception {
        Object[] result = new Object[2];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Throwable e) {
                result[1] = e;
            }
        });
        thread.start();
        thread.join();
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        return (T) result[0];
    }

    private static MyM3UEntry entry(String name, boolean movie, String group) {
        MyM3UEntry row = new MyM3UEntry();
        // Movie rows get a Movie-backed entry and a movie-style URL, the others a plain entry with
        // a live-style URL; the group title is the one GroupQueryFactory is asked about below.
        String url = movie ? "http://panel/movie/u/p/1.mp4" : "http://panel/live/u/p/2.ts";
        row.setM3UEntry(movie ? new M3UEntry(name, url, new Movie(name, url), false) : new M3UEntry(name, url));
        row.setM3UEntry_name(name);
        row.setGroupTitle(group);
        row.setMovies(movie);
        return row;
    }

    private void save(MyM3UEntry... rows) throws Exception {
        onWorker(() -> {
            for (MyM3UEntry row : rows) {
                // A new task is made per row with its dao set by hand; calling doInBackground
                // directly rather than execute keeps the write synchronous on the worker thread.
                PlaylistWriteTask task = new PlaylistWriteTask(1);
                task.dao = dao;
                task.doInBackground(new MyM3UEntry[]{row});
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private List<MyM3UEntry> firstPage(Object source) throws Exception {
        // A refresh with no key and a load size of 20 asks for the first page; runBlocking waits
        // for the suspending load, all on the worker thread.
        PagingSource.LoadResult result = onWorker(() -> (PagingSource.LoadResult) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ((M3uEntryPagingSource) source).load(
                        new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), continuation)));
        // Any result other than a Page, such as an error, fails here with a ClassCastException.
        return ((PagingSource.LoadResult.Page) result).getData();
    }

    private int count(String sql) throws Exception {
        return onWorker(() -> {
            Cursor cursor = db.query(sql, null);
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        });
    }

    @Test
    public void savedEntriesAreListedPerSectionAndCounted() throws Exception {
        save(entry("Heat", true, "Action"), entry("News 24", false, "News"), entry("Heist", true, "Action"));
        PlaylistViewModel viewModel = new PlaylistViewModel(dao);

        // Of the three saved rows, kind 2 is expected to give the two movies with Heat first, the
        // News group one row, and kind 6 all three.
        List<MyM3UEntry> movies = firstPage(new M3UQueryFactory(viewModel, 2).invoke());
        assertEquals(2, movies.size());
        assertEquals("Heat", movies.get(0).getM3UEntry().getName());
        assertEquals(1, firstPage(new GroupQueryFactory(viewModel, "News", 2).invoke()).size());
        assertEquals(3, firstPage(new M3UQueryFactory(viewModel, 6).invoke()).size());
    }

    @Test
    public void searchMatchesPartOfTheName() throws Exception {
        save(entry("Heat", true, "Action"), entry("News 24", false, "News"), entry("Heist", true, "Action"));
        // The source is built over a hand-written LIKE query and watches the m3UEntrys table.
        EntryPagingSource search = new EntryPagingSource(Q1.x_2.a(1, "SELECT * FROM m3UEntrys WHERE m3UEntry_name LIKE ? ORDER BY m3UEntry_name ASC"),
                (app.invalidation.n_2) dao.database, new String[]{"m3UEntrys"}, 10);
        // Binding "%He%" to the one placeholder matches Heat and Heist but not News 24; ordering
        // by name puts Heat first.
        search.getQuery().e(1, "%He%");
        // Each factory call hands out a new source over the same query.
        List<MyM3UEntry> found = firstPage(new M3UQueryFactory(search, 7).invoke());
        assertEquals(2, found.size());
        assertEquals("Heat", found.get(0).getM3UEntry_name());
        // A second source from the same query must still give both rows.
        assertEquals(2, firstPage(new M3UQueryFactory(search, 7).invoke()).size());
    }

    @Test
    public void favouriteToggleIsStoredAndObserved() throws Exception {
        save(entry("Heat", true, "Action"));
        MyM3UEntry heat = firstPage(new M3UQueryFactory(new PlaylistViewModel(dao), 2).invoke()).get(0);
        LiveData<?> favourites = new PlaylistViewModel(dao).getFavorites();
        List<?>[] seen = new List<?>[1];
        // Observing forever needs no lifecycle owner; the first value, seen before the toggle,
        // must be an empty list.
        favourites.observeForever(value -> seen[0] = (List<?>) value);
        waitFor(() -> seen[0] != null);
        assertEquals(0, seen[0].size());

        heat.setMarkedAsFavorite(true);
        // Building the repository with the changed row is what writes the favourite flag; the
        // count right after expects the stored flag without any waiting.
        new PlaylistRepository(app, heat);
        assertEquals(1, count("SELECT COUNT(*) FROM m3UEntrys WHERE isMarkedAsFavorite = 1"));
        // Kind 3 is expected to list the favourites, which is now the one toggled row.
        assertEquals(1, firstPage(new M3UQueryFactory(new PlaylistViewModel(dao), 3).invoke()).size());
        // The LiveData picks up the change later, so the test waits for the observed list to grow
        // to one.
        waitFor(() -> seen[0].size() == 1);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Makes up to 200 tries 10 ms apart, about two seconds, idling the main looper each time
        // so posted LiveData values get delivered; the final call decides the result.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, condition.call());
    }

    @Test
    public void watchHistoryRowIsInserted() throws Exception {
        onWorker(() -> {
            ChannelWatchHistory history = new ChannelWatchHistory();
            history.channelId = 7;
            history.watchDuration = 1000;
            history.watchedAt = "2024-01-01 10:00:00";
            // Kind 0, with the EPG dao as its client, is expected to insert the given history row.
            ImdbLookupTask task = new ImdbLookupTask(0);
            task.client = db.getEpgDao();
            task.doInBackground(new ChannelWatchHistory[]{history});
            return null;
        });
        assertEquals(1, count("SELECT COUNT(*) FROM ChannelWatchHistory WHERE channelId = 7 AND watchDuration = 1000"));
    }

    @Test
    public void categoryIsKeptOnceByName() throws Exception {
        PlaylistManager manager = new PlaylistManager(0);
        MyPlaylistItem first = new MyPlaylistItem();
        first.setPlaylistItem_name("Action");
        first.setPlaylistItem(new PlaylistItem("Favorite", "Favorite", null, "", ""));
        MyPlaylistItem second = new MyPlaylistItem();
        second.setPlaylistItem_name("Action");
        second.setMovies(true);
        // Both items share the name Action but differ in their movie flag and payload; stored one
        // after the other, they must leave a single row.
        for (MyPlaylistItem item : new MyPlaylistItem[]{first, second}) {
            onWorker(() -> {
                PlaylistTask task = new PlaylistTask(3);
                task.store = manager.store;
                task.doInBackground(new MyPlaylistItem[]{item});
                return null;
            });
        }
        assertEquals(1, count("SELECT COUNT(*) FROM playlist_items"));
    }

    @Test
    public void panelChannelWithNullArchiveIsSaved() throws Exception {
        // Panels send JSON null for the archive and guide fields of channels that have neither.
        PlaylistLoader.addStreamEntries(new PlaylistLoader(7), "live", "http://panel", "u", "p",
                new PlaylistItem("News", new Category(1, "News", 0)), null, new PlaylistRepository(0),
                JsonParser.parseString("[{\"name\":\"Plain TV\",\"stream_id\":7,\"epg_channel_id\":null,"
                        + "\"tv_archive\":null,\"tv_archive_duration\":null}]").getAsJsonArray(), false, false);
        String saved = "SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Plain TV'";
        // The row may be stored after addStreamEntries returns, so the count is polled up to 100
        // times 50 ms apart, about five seconds, idling the main looper in between.
        for (int i = 0; i < 100 && count(saved) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, count(saved));
    }

    @Test
    public void storedSourcesRoundTrip() {
        List<User> users = new ArrayList<>();
        User user = new User();
        user.setUrl("http://panel/get.php?type=m3u");
        user.setTitle("Home");
        users.add(user);
        app.getSettings().setUsers(users);
        assertEquals("Home", app.getSettings().getUsers().get(0).getTitle());
        // With one stored source, that source is expected to be the active connection.
        assertEquals("http://panel/get.php?type=m3u", app.getSettings().getActiveConnection().getUrl());
        app.getSettings().setParentalControl("1234");
        assertEquals("1234", app.getSettings().getParentalControl());
    }
}
