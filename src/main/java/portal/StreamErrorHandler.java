package portal;

import app.playlist.PlaylistLoader;
import io.reactivex.functions.Consumer;

/**
 * The stream list of one Xtream category failed (PlaylistLoader.loadStreams). The category is
 * skipped; when it was the last one and the run stored something, the account info is still
 * fetched, as after a successful last category.
 */
public final class StreamErrorHandler implements Consumer<Object> {
    public final PlaylistLoader loader;
    public final boolean isLast;
    public final String type;
    public final String host;
    public final String user;
    public final String password;

    public StreamErrorHandler(PlaylistLoader loader, boolean isLast, String type, String host, String user, String password) {
        this.loader = loader;
        this.isLast = isLast;
        this.type = type;
        this.host = host;
        this.user = user;
        this.password = password;
    }

    @Override
    public final void accept(Object error) {
        if (this.isLast && this.loader.changed) {
            PlaylistLoader.fetchAccountInfo(this.host, this.user, this.password);
        }
    }
}
