package app.dispatch;

import app.playlist2.PlaylistWorker;

import com.raldelix.appfabflix.models.User;

/**
 * Re-sync of one stored M3U source (splash refresh): downloads and parses the user's link again
 * through the playlist worker (kind 5). A failed download is left as it is; the source stays stored.
 */
public final class UserSyncTask implements Runnable {
    public final PlaylistWorker worker;
    public final int kind;
    public final User user;
    public final boolean flag;

    public UserSyncTask(PlaylistWorker worker, int kind, User user, boolean flag) {
        this.worker = worker;
        this.kind = kind;
        this.user = user;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            this.worker.loadRemotePlaylist(this.user.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
