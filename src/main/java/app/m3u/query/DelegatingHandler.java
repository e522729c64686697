package app.m3u.query;

import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

/**
 * One class for several jobs, picked by kind:
 * <ul>
 * <li>kind 0: the ChannelWatchHistory DAO; {@code source} is the database and {@code target} its
 * insert adapter (ImdbLookupTask kind 0 runs the insert);</li>
 * <li>kind 11: a plain pair holder (first/second) for the font lookup of PlaylistStore kind 4;</li>
 * <li>other kinds: a LiveData observer of a screen ({@code target}) with one extra object
 * ({@code extra}); the screens that create these give each kind its body in onChanged.</li>
 * </ul>
 */
public final class DelegatingHandler implements Observer<Object> {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object extra;
    public Object first;
    public Object second;

    public DelegatingHandler(RoomDatabase database) {
        this.kind = 0;
        this.source = database;
        this.target = new EntryDao(database, 1);
        this.extra = null;
    }

    public DelegatingHandler(int kind) {
        this.kind = kind;
        this.source = null;
        this.target = null;
        this.extra = null;
    }

    public DelegatingHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.source = null;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            // The old EPG screen's one playlist row (epg.EpgActivity): filled like its section list.
            case 19:
                new com.google.android.gms.internal.measurement.Y1_2(this.target, 19, this.extra, false).onChanged(value);
                return;
            // The phone player's category spinner (ActivityPlayerWithPlayListPhone): the playlist
            // rows and their titles; the loading dialog closes.
            case 8: {
                com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone phone =
                        (com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone) this.target;
                try {
                    ((android.app.Dialog) this.extra).dismiss();
                } catch (Exception ignored) {
                }
                if (value == null) {
                    return;
                }
                phone.favoriteItems.clear();
                phone.categoryNames.clear();
                for (Object row : (java.util.List<?>) value) {
                    com.raldelix.appfabflix.mvp.entity.MyPlaylistItem item = (com.raldelix.appfabflix.mvp.entity.MyPlaylistItem) row;
                    phone.favoriteItems.add(item);
                    phone.categoryNames.add(item.getPlaylistItem() != null ? item.getPlaylistItem().getTitle() : item.getPlaylistItem_name());
                }
                phone.categoryAdapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }
}
