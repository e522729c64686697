package com.raldelix.appfabflix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Job I1: the leanback search screen finds live channels by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static int count(String sql) throws Exception {
        int[] n = new int[1];
        Thread t = new Thread(() -> {
            Cursor c = App.getInstance().getDatabase().query(sql, null);
            c.moveToFirst();
            n[0] = c.getInt(0);
            c.close();
        });
        t.start();
        t.join();
        return n[0];
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void typedTextShowsMatchingChannels() throws Exception {
        AppRoomDatabase.instance = null;
        StubServer server = StubServer.start(0);
        new PlaylistLoader(7).fetchCategories(new PlaylistRepository(0), new PlaylistManager(0),
                server.baseUrl(), "demo", "demo123");
        waitFor(() -> count("SELECT COUNT(*) FROM m3UEntrys WHERE m3UEntry_name = 'Late Night Two'") > 0);
        server.stop();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView editor = search.searchBar.findViewById(androidx.leanback.R.id.lb_search_text_editor);
        editor.setText("late NIGHT");
        waitFor(() -> search.resultsAdapter.size() == 1
                && ((ListRow) search.resultsAdapter.get(0)).getAdapter().size() == 2);
        ObjectAdapter row = ((ListRow) search.resultsAdapter.get(0)).getAdapter();
        for (int i = 0; i < row.size(); i++) {
            assertTrue(((MyM3UEntry) row.get(i)).getM3UEntry_name().startsWith("Late Night"));
        }
    }
}
