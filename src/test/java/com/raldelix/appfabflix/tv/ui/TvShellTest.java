/*
 * Covers the TV shell activity against a stub server reached through the appfabflix.services
 * property. The tests check that each side-menu entry shows its fragment, that the back key
 * finishes the shell, and that an injected fake update manager leads to the release-notes dialog
 * and Play's update flow. They also check that, with no manager, no dialog appears and no request
 * is made, and that catalogue rows written to the database open details or the player and take a
 * search row. The Room singleton and the static update-manager field are shared state; setUp and
 * tearDown clear them so one test's values do not reach the next.
 */
package com.raldelix.appfabflix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.Movie;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;
import com.raldelix.appfabflix.tv.fragment.HomeFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.tv.fragment.TvPlayerFragment;
import com.raldelix.appfabflix.ui.ActivityUsers;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistTask;
import app.m3u.query.PlaylistWriteTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Jobs C2 to C4 in the TV shell: the update dialog, the side navigation, the catalogue rows. */
@RunWith(RobolectricTestRunner.class)
public class TvShellTest {
    private StubServer server;
    /**
     * The Robolectric application cast to App, used for its database and to read started
     * activities and popups.
     */
    private App app;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Every service URL the shell builds, including the release notes, goes to the stub while
        // this property is set.
        System.setProperty("appfabflix.services", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        AppRoomDatabase.instance = null;
        // Cleared in both setUp and tearDown, so a fake manager injected by one test never reaches
        // another.
        android.support.v4.media.session.b_2.manager = null;
    }

    @After
    public void tearDown() {
        // Closes dialogs the shell left open, such as the release-notes dialog, before the next
        // test.
        com.raldelix.appfabflix.players.LiveTvTest.closeDialogs();
        System.clearProperty("appfabflix.services");
        android.support.v4.media.session.b_2.manager = null;
        server.stop();
    }

    /**
     * Runs at most 200 rounds of idling the main looper and sleeping 50 ms, about 10 s of real
     * time. It only runs tasks already due and does not advance the clock. The final assertTrue
     * checks the condition once more, so a condition that turns true on the last round still
     * passes.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /**
     * Idles first so the fragment transaction from a click is committed before the content
     * container is read.
     */
    private Fragment shown(MainTvActivity shell) {
        shadowOf(Looper.getMainLooper()).idle();
        return shell.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    @Test
    public void sideNavigationShowsEachFragment() {
        MainTvActivity shell = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        // Before any menu click, the shell shows the movie lookup fragment with type vod.
        assertEquals("vod", ((MovieLookupFragment) shown(shell)).movieType);

        // The menus, fragments and types arrays are parallel: the i-th menu click must show the
        // i-th fragment class. A non-null type is checked as that fragment's movieType; for
        // example, menu_favorites must show MovieLookupFragment with 'favorite'.
        int[] menus = {R.id.menu_home, R.id.menu_movies, R.id.menu_live_tv, R.id.menu_series,
                R.id.menu_favorites, R.id.display_menu_live_tv, R.id.menu_settings};
        Class<?>[] fragments = {HomeFragment.class, MovieLookupFragment.class, TvBrowseFragment2.class,
                MovieLookupFragment.class, MovieLookupFragment.class, EpgFragment.class, TvPlayerFragment.class};
        String[] types = {null, "vod", null, "series", "favorite", null, null};
        for (int i = 0; i < menus.length; i++) {
            shell.findViewById(menus[i]).performClick();
            Fragment fragment = shown(shell);
            assertEquals(fragments[i], fragment.getClass());
            if (types[i] != null) {
                assertEquals(types[i], ((MovieLookupFragment) fragment).movieType);
            }
        }

        // The exit icon's popup menu: its login item opens the accounts manager.
        shell.findViewById(R.id.exit).performClick();
        // The popup is taken from the application shadow's latest popup window, whose content view
        // is the menu's ListView.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("Login", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        // performItemClick is passed a real item view from the adapter so the menu's item handler
        // gets position 0.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        assertEquals(ActivityUsers.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteBackKeyLeavesTheShell() {
        MainTvActivity shell = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        // Both key down and key up are sent, as one full press of the remote's back button.
        shell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shell.isFinishing());
    }

    @Test
    public void availableUpdateShowsReleaseNotesDialog() throws Exception {
        // The fake manager reports an available update, and it is put into the static field before
        // the shell is built so the shell's update check sees it.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app);
        updates.setUpdateAvailable(2);
        android.support.v4.media.session.b_2.manager = updates;
        Robolectric.buildActivity(MainTvActivity.class).setup();
        // The dialog appears only after the release notes are fetched from the stub, so it is
        // polled for rather than expected at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The text must match the stub's release notes exactly, with the heading line followed by
        // the bullet lines.
        assertEquals("What's new in 1.1.4\nFaster playlist import\n• Catch-up for more channels\n• Bug fixes",
                ((TextView) dialog.findViewById(R.id.tv_release_notes_content)).getText().toString());
        assertTrue(server.requestLog().toString().contains("release_notes.json"));
        // "Update Now" starts Play's flexible update flow on the same update service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the positive button, the fake manager must show its confirmation dialog.
        assertTrue(updates.isConfirmationDialogVisible());
    }

    @Test
    public void noUpdateShowsNoDialog() {
        // With the manager field null, the shell must show no dialog and make no request at all,
        // not even for release notes.
        Robolectric.buildActivity(MainTvActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, server.requestLog().size());
    }

    /**
     * Runs the work on a new thread and joins it, so the direct doInBackground calls finish before
     * the shell is built. They also stay off the main thread, where Room by default rejects
     * database access.
     */
    private void onWorker(Runnable work) throws Exception {
        Thread worker = new Thread(work);
        worker.start();
        worker.join();
    }

    @Test
    public void catalogueRowsOpenDetailsOrPlayer() throws Exception {
        String base = server.baseUrl();
        MyPlaylistItem category = new MyPlaylistItem();
        category.setPlaylistItem_name("Action");
        // The category's playlist item carries the stub base and demo credentials; setMovies marks
        // it as a movie category.
        category.setPlaylistItem(new PlaylistItem("Action", base, "demo", "demo123"));
        category.setMovies(true);
        // Speed carries a preset IMDb id, which the details intent is expected to pass on
        // unchanged.
        M3UEntry speed = new M3UEntry("Speed", base + "/movie/demo/demo123/201.mp4", new Movie("Speed", base + "/movie/demo/demo123/201.mp4"), false);
        speed.setImdbid("tt0111257");
        MyM3UEntry[] rows = {new MyM3UEntry(), new MyM3UEntry()};
        rows[0].setM3UEntry(speed);
        rows[0].setM3UEntry_name("Speed");
        rows[0].setMovies(true);
        // The second entry has no Movie and no movies flag, and clicking it is expected to open
        // the playlist player instead of details.
        rows[1].setM3UEntry(new M3UEntry("Action Live", base + "/live/demo/demo123/102.ts"));
        rows[1].setM3UEntry_name("Action Live");
        for (MyM3UEntry row : rows) {
            // Both entries share the group title Action, which puts them in the one Action row.
            row.setGroupTitle("Action");
        }
        onWorker(() -> {
            // The tasks are built and their doInBackground called directly on the worker thread,
            // with their store and dao set by hand.
            PlaylistTask task = new PlaylistTask(3);
            task.store = new PlaylistManager(0).store;
            task.doInBackground(new MyPlaylistItem[]{category});
            for (MyM3UEntry row : rows) {
                PlaylistWriteTask write = new PlaylistWriteTask(1);
                write.dao = app.getDatabase().getChannelDao();
                write.doInBackground(new MyM3UEntry[]{row});
            }
        });

        MainTvActivity shell = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        MovieLookupFragment lookup = (MovieLookupFragment) shown(shell);
        ContentBrowseFragment browse = (ContentBrowseFragment) lookup.getChildFragmentManager().findFragmentById(2131427904);
        // The two entries must appear as exactly one row before it is read.
        waitFor(() -> browse.rowsAdapter != null && browse.rowsAdapter.size() == 1);
        ListRow row = (ListRow) browse.rowsAdapter.get(0);
        assertEquals("Action", row.getHeaderItem().getName());
        ObjectAdapter items = row.getAdapter();
        // The Action row holds both entries, in the order they were written.
        assertEquals(2, items.size());

        browse.getOnItemViewClickedListener().onItemClicked(null, items.get(0), null, row);
        // Clicking Speed starts details with its preset id.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tt0111257", details.getStringExtra("imdbid"));
        browse.getOnItemViewClickedListener().onItemClicked(null, items.get(1), null, row);
        // Clicking the live entry starts the playlist player.
        assertEquals(ActivityPlayerWithPlayListPhone.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The top search box hands its query to the shown rows: a first row of the matches.
        shell.searchView.setQuery("spe", true);
        // Submitting 'spe' adds a search row ahead of the Action row, giving two rows in total.
        waitFor(() -> browse.rowsAdapter.size() == 2);
        ListRow found = (ListRow) browse.rowsAdapter.get(0);
        assertEquals("Search: spe", found.getHeaderItem().getName());
        // Only Speed matches 'spe', so the search row holds one item.
        assertEquals(1, found.getAdapter().size());
        // The fragment also keeps that row in searchRow.
        assertNotNull(browse.searchRow);
    }
}
