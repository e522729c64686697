/*
 * Takes an emitted JSON array and passes it to PlaylistLoader.addCategoryItems with a type label
 * chosen by kind. Kind 0 gives "live", 1 gives "movie", and any other value, including negatives,
 * gives "series". The constructor stores the server, credentials, both callbacks and kind. accept
 * reuses them unchanged for each emission.
 */
package app.playlist3;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

/**
 * Consumer, передающий полученный JSON-массив в
 * PlaylistLoader.addCategoryItems(...) с типом "live", "movie" или "series".
 */
public final class StreamTypeConsumer implements Consumer<Object> {

    /**
     * kind is fixed when the object is built, so one instance always uses the same label; for
     * example, kind 7 is treated as series.
     */
    public final int kind;           // 0 => live, 1 => movie, иначе => series
    public final PlaylistLoader loader;
    public final String baseUrl;
    public final String username;
    public final String password;
    public final PlaylistManager callback;
    /**
     * In the call, listener (the repository) is passed first and callback (the manager) second.
     */
    public final PlaylistRepository listener;

    public StreamTypeConsumer(
            PlaylistLoader loader,
            String baseUrl,
            String username,
            String password,
            PlaylistManager callback,
            PlaylistRepository listener,
            int kind
    )
    {
        this.kind = kind;
        this.loader = loader;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void accept(Object result) {
        // If the element is not an array, getAsJsonArray throws IllegalStateException and the
        // exception leaves accept.
        JsonElement element = (JsonElement) result;

        switch (kind) {
            case 0: // live
                // The toString result is discarded; the three branches differ only in the label
                // they pass.
                element.toString();
                JsonArray liveArray = element.getAsJsonArray();
                PlaylistLoader.addCategoryItems(
                        listener,
                        callback,
                        loader,
                        liveArray,
                        "live",
                        baseUrl,
                        username,
                        password
                );
                break;
            case 1: // movie
                element.toString();
                JsonArray movieArray = element.getAsJsonArray();
                PlaylistLoader.addCategoryItems(
                        listener,
                        callback,
                        loader,
                        movieArray,
                        "movie",
                        baseUrl,
                        username,
                        password
                );
                break;
            default: // series
                element.toString();
                JsonArray seriesArray = element.getAsJsonArray();
                PlaylistLoader.addCategoryItems(
                        listener,
                        callback,
                        loader,
                        seriesArray,
                        "series",
                        baseUrl,
                        username,
                        password
                );
                break;
        }
    }
}
