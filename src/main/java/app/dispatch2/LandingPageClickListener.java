/*
 * Routes a click on one of the landing page tiles to the matching screen, chosen by the actionId
 * fixed at construction. Each branch builds an Intent for its target. It then may swap that Intent
 * for ActivityConnect when the active connection from App settings is null or a count of stored
 * playlist entries is zero. The live channel branch takes its count itself by running a COUNT
 * query on the client_database Room database, while the other checks read the count field of a
 * newly built PlaylistRepository. The users and settings tiles open without any check.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.players.ActivityMultiView;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.tv.ui.VodSeriesTvActivity;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.ReplayActivitiesTv;
import com.raldelix.appfabflix.ui.SettingsPageActivity;

import app.text.TextFieldChecks;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistRepository;
import state.AppState;
import H2.a_2;
import Q1.x_2;
import Z1.e_2;
import app.invalidation.m_2;
import app.invalidation.n_2;
import app.invalidation.q;

/**
 * Click handler for the landing page tiles. The actionId selects the screen
 * to open; when no playlist data or connection is available the user is sent
 * to {@link ActivityConnect} instead.
 */
public final class LandingPageClickListener implements android.view.View.OnClickListener {
    /**
     * Tile selector: 0 EPG, 1 replay, 2 users, 3 settings, 4 multiview, 5 live channels, 6 VOD;
     * every other value, negative ones included, falls to the series branch.
     */
    public final int actionId;
    /**
     * Activity used as the Context for every Intent and for startActivity.
     */
    public final LandingPageActivityNew activity;

    public LandingPageClickListener(LandingPageActivityNew activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context baseContext;
        switch (actionId) {
            case 0:  // epg
                int i = LandingPageActivityNew.DEFAULT_INT;
                baseContext = activity;
                Intent intent = new Intent(baseContext, EpgActivity.class);
                if (App.getInstance().getSettings().getActiveConnection() == null || App.getInstance().getSettings().getActiveConnection() == null) {
                    intent = new Intent(baseContext, ActivityConnect.class);
                }
                App appInstance = App.getInstance();
                // Checked after the connection test, so either a missing connection or a zero
                // count ends at ActivityConnect.
                if (new PlaylistRepository(appInstance, (String) null).count == 0) {
                    intent = new Intent(baseContext, ActivityConnect.class);
                }
                // Added after the fallback choice, so ActivityConnect also receives isEpg=true
                // when it replaces the EPG screen.
                intent.putExtra("isEpg", true);
                baseContext.startActivity(intent);
                return;

            case 1:  // replay
                int i2 = LandingPageActivityNew.DEFAULT_INT;
                Context baseContext2 = activity;
                Intent intent2 = new Intent(baseContext2, ReplayActivitiesTv.class);
                if (App.getInstance().getSettings().getActiveConnection() == null) {
                    intent2 = new Intent(baseContext2, ActivityConnect.class);
                }
                long j = new PlaylistRepository(App.getInstance()).count;
                // Here the extra is added before the count check, so a zero count replaces the
                // intent with a fresh ActivityConnect intent that carries no isreplay extra.
                intent2.putExtra("isreplay", true);
                if (j == 0) {
                    intent2 = new Intent(baseContext2, ActivityConnect.class);
                }
                baseContext2.startActivity(intent2);
                return;

            case 2:  // users
                int i3 = LandingPageActivityNew.DEFAULT_INT;
                baseContext = activity;
                baseContext.startActivity(new Intent(baseContext, ActivityUsers.class));
                return;

            case 3:  // settings
                int i4 = LandingPageActivityNew.DEFAULT_INT;
                baseContext = activity;
                baseContext.startActivity(new Intent(baseContext, SettingsPageActivity.class));
                return;

            case 4:  // multiview
                int i5 = LandingPageActivityNew.DEFAULT_INT;
                baseContext = activity;
                Intent intent5 = new Intent(baseContext, ActivityMultiView.class);
                // Multiview needs only a nonzero count; no active connection check is made.
                if (new PlaylistRepository((Object) null).count == 0) {
                    intent5 = new Intent(baseContext, ActivityConnect.class);
                }
                baseContext.startActivity(intent5);
                return;

            case 5: {  // channels
                int i6 = LandingPageActivityNew.DEFAULT_INT;
                Context baseContext3 = activity;
                Intent intent6 = new Intent(baseContext3, ActivityPlayerWithPlayList.class);
                App app = App.getInstance();
                // The repository's count and dao are filled in below, but only the local liveCount
                // decides the target.
                PlaylistRepository repo = new PlaylistRepository(0, 0);
                repo.count = 0L;
                // Opens the Room database named client_database to reach the channel DAO for a
                // direct count.
                m_2 builder = a_2.d(app, AppRoomDatabase.class, "client_database");
                builder.j = true;
                AppRoomDatabase db_ = (AppRoomDatabase) builder.b();
                ItemDataProvider dao = db_.getChannelDao();
                repo.dao = dao;
                // live entries are those flagged as neither movie nor series
                q query = x_2.a(2, "SELECT COUNT(*) FROM m3UEntrys where isMovies = ? and isSeries = ?");
                long flag = 0;
                // Bind indices start at 1; both placeholders get 0, so a row counts only when
                // isMovies and isSeries are both 0.
                query.o(1, flag);
                query.o(2, flag);
                n_2 roomDb = (n_2) dao.database;
                roomDb.b();
                Cursor cursor = e_2.w(roomDb, query);
                long liveCount;
                try {
                    // moveToFirst is false when the query returns no row, which is treated as a
                    // count of 0.
                    if (cursor.moveToFirst()) {
                        liveCount = cursor.getLong(0);
                    } else {
                        liveCount = 0L;
                    }
                } finally {
                    // The finally block closes the cursor and releases the query even if reading
                    // the count throws.
                    cursor.close();
                    query.t();
                }
                repo.count = liveCount;
                db_.d();
                // For example, a playlist holding only movies and series gives liveCount 0 and
                // opens ActivityConnect.
                if (liveCount == 0L) {
                    intent6 = new Intent(baseContext3, ActivityConnect.class);
                }
                // The typ extra is attached to whichever intent was chosen.
                intent6.putExtra("typ", "live");
                baseContext3.startActivity(intent6);
                return;
            }

            case 6: {  // vod
                int i7 = LandingPageActivityNew.DEFAULT_INT;
                Context baseContext4 = activity;
                Intent intent7 = new Intent(baseContext4, VodSeriesTvActivity.class);
                // VOD checks only the count, not the active connection.
                if (new PlaylistRepository((TextFieldChecks) null).count == 0) {
                    intent7 = new Intent(baseContext4, ActivityConnect.class);
                }
                // Shared static flag set before the start whatever target was chosen; false here,
                // true in the series branch.
                AppState.isSeries = false;
                intent7.putExtra("typ", "vod");
                baseContext4.startActivity(intent7);
                return;
            }

            default: {  // series
                int i8 = LandingPageActivityNew.DEFAULT_INT;
                Context baseContext5 = activity;
                Intent intent8 = new Intent(baseContext5, VodSeriesTvActivity.class);
                // Either a zero count or a null active connection leads to ActivityConnect; both
                // checks can match, and the result is the same.
                if (new PlaylistRepository(App.getInstance(), 0).count == 0) {
                    intent8 = new Intent(baseContext5, ActivityConnect.class);
                }
                if (App.getInstance().getSettings().getActiveConnection() == null) {
                    intent8 = new Intent(baseContext5, ActivityConnect.class);
                }
                AppState.isSeries = true;
                intent8.putExtra("typ", "series");
                baseContext5.startActivity(intent8);
                return;
            }
        }
    }
}
