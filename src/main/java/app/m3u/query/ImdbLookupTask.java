/*
 * Runs one of two background jobs, chosen by kind: kind 0 stores a ChannelWatchHistory row, and
 * any other kind looks up an IMDb ID for a playlist entry with an HTTP GET and reports the outcome
 * on the EventBus. Only kind 1 creates its own OkHttpClient in client, so kind 0 expects the
 * caller to place a DelegatingHandler in client before execution. doInBackground returns the ID or
 * null, and onPostExecute, which AsyncTask runs on the main thread, acts on that value only for
 * kind 1.
 */
package app.m3u.query;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.AsyncTask;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.helpers.JsonHelper;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import state.AppState;

import app.invalidation.n_2;

public final class ImdbLookupTask extends AsyncTask {
    public final int kind;
    /**
     * Holds an OkHttpClient for kind 1 or a DelegatingHandler for kind 0; its type must match
     * kind, because doInBackground casts it.
     */
    public Object client;

    public ImdbLookupTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.client = new OkHttpClient();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] os) {
        switch (kind) {
            case 0:
                ChannelWatchHistory channelWatchHistory = ((ChannelWatchHistory[]) os)[0];
                DelegatingHandler userDataDao = (DelegatingHandler) this.client;
                n_2 roomDatabase = (n_2) userDataDao.source;
                // k() sits in finally so it runs whether g throws or completes, while o() is
                // reached only after g returns.
                roomDatabase.b();
                roomDatabase.c();
                try {
                    EntryDao channelWatchHistoryDao = (EntryDao) userDataDao.target;
                    channelWatchHistoryDao.g(channelWatchHistory);
                    roomDatabase.o();
                    return null;
                } finally {
                    roomDatabase.k();
                }
            default:
                // Movie title takes priority, then series-category name, then the entry name, each
                // used only when non-null. A null result ends in the outer catch and returns null.
                // Kotlin callers hand the entry over in a plain Object[].
                MyM3UEntry[] MyM3UEntryRoomArr = {(MyM3UEntry) os[0]};
                String str = MyM3UEntryRoomArr[0].getM3UEntry().getName();
                if (MyM3UEntryRoomArr[0].getM3UEntry().getMovie() != null && MyM3UEntryRoomArr[0].getM3UEntry().getMovie().getTitle() != null) {
                    str = MyM3UEntryRoomArr[0].getM3UEntry().getMovie().getTitle();
                } else if (MyM3UEntryRoomArr[0].getM3UEntry().getSeriesCategory() != null && MyM3UEntryRoomArr[0].getM3UEntry().getSeriesCategory().getName() != null) {
                    str = MyM3UEntryRoomArr[0].getM3UEntry().getSeriesCategory().getName();
                }
                try {
                    try {
                        // Cuts the title at the first parenthesis, so "Title (HD)" becomes "Title
                        // " with its trailing space; a bare "(" splits into zero parts and is left
                        // as it is.
                        if (str.contains("(")) {
                            String[] split = str.replace("(", "__").split("__");
                            if (split.length > 0) {
                                str = split[0];
                            }
                        } else if (str.contains("EN -")) {
                            String replace = str.replace("EN -", "");
                            if (replace.contains("-")) {
                                String[] split2 = replace.split("-");
                                if (split2.length > 0) {
                                    str = split2[0];
                                }
                            }
                        }
                        Response execute = FirebasePerfOkHttpClient.execute(((OkHttpClient) this.client).newCall(new Request.Builder().url(App.route("https://www.omdbapi.com/?t=" + URLEncoder.encode(str.replace("EN -", ""), "UTF-8") + "&apikey=YOUR_OMDB_API_KEY")).build()));
                        // A response outside the 2xx range yields null, the same result as a
                        // network failure or a missing title.
                        if (!execute.isSuccessful()) {
                            return null;
                        }
                        // Gson fills JsonHelper from the body and only its imdbID field is
                        // returned, which is null when the body has no such field.
                        return new Gson().fromJson(execute.body().string(), JsonHelper.class).imdbID;
                    } catch (IOException e10) {
                        return null;
                    }
                } catch (Exception e11) {
                    return null;
                }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (kind) {
            case 1: {
                String imdbID = (String) result;
                if (imdbID != null) {
                    M3UEntry movie = AppState.selectedEntry;
                    // Storing the ID needs both selections; without them the ID is still posted
                    // with GotoMovies, but nothing is written.
                    if (movie != null && AppState.selectedItem != null) {
                        movie.setImdbid(imdbID);
                        AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                        // This constructor writes the updated entry through updateEntry on the
                        // main thread, and the new object is then discarded.
                        new PlaylistRepository(App.getInstance(), AppState.selectedItem);
                    }
                    EventBus.getDefault().post(new EventMessage("GotoMovies", imdbID));
                    System.out.println("IMDb ID: " + imdbID);
                } else {
                    System.out.println("Movie not found");
                    EventBus.getDefault().post(new EventMessage("GotoMoviesNotFound"));
                }
                return;
            }
            default:
                super.onPostExecute(result);
                return;
        }
    }
}
