/*
 * Handles errors from playlist loading. The error is cast to Throwable, and only when kind is 0 is
 * an EventMessage "Refresh_Playlist_No" posted on the default EventBus. Any other kind has no
 * visible effect.
 */
package app.playlist3;

import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.models.EventMessage;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Обработчик ошибки загрузки плейлиста.
 * При kind == 0 рассылает событие Refresh_Playlist_No.
 */
public final class PlaylistRefreshErrorHandler implements Consumer<Object> {
    public final int kind; // 0 => Refresh_Playlist_No, иначе ничего не делает
    public final PlaylistLoader loader;

    public PlaylistRefreshErrorHandler(PlaylistLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // Both branches call toString and discard the result, so they differ only in whether the
        // event is posted.
        switch (kind) {
            case 0: // Refresh_Playlist_No
                throwable.toString();
                EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
                break;
            default:
                throwable.toString();
                break;
        }
    }
}
