/*
 * Receives the JSON array of streams for one playlist category, marks the category as adult when
 * its name contains "adult" or "porn", and hands everything to PlaylistLoader.addStreamEntries.
 * The constructor only stores the request context: loader, server, credentials, stream type, both
 * callbacks and the includeAdult setting. accept then uses that context unchanged as an RxJava
 * callback for each emitted result.
 */
package app.playlist3;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

/**
 * Обрабатывает полученный JSON с потоками категории.
 * Проверяет имя категории на "adult"/"porn" и передаёт данные дальше в addStreamEntries.
 */
public final class AdultCategoryConsumer implements Consumer<Object> {

    public final PlaylistLoader loader;
    public final PlaylistItem playlistItem;
    public final String serverUrl;
    public final String username;
    public final String password;
    public final String streamType;
    public final PlaylistManager requestCallback;
    public final PlaylistRepository entryCallback;
    /**
     * This is the caller's setting and is passed through as given; it is separate from the
     * per-category isAdult flag that accept computes.
     */
    public final boolean includeAdult;

    public AdultCategoryConsumer(
            PlaylistLoader loader,
            PlaylistItem playlistItem,
            String serverUrl,
            String username,
            String password,
            String streamType,
            PlaylistManager requestCallback,
            PlaylistRepository entryCallback,
            boolean includeAdult
    ) {
        this.loader = loader;
        this.playlistItem = playlistItem;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.streamType = streamType;
        this.requestCallback = requestCallback;
        this.entryCallback = entryCallback;
        this.includeAdult = includeAdult;
    }

    @Override
    public void accept(Object result) {
        // The result must be a JsonElement holding an array; any other value makes the cast or
        // getAsJsonArray throw, and the exception leaves accept.
        JsonElement element = (JsonElement) result;
        JsonArray jsonArray = element.getAsJsonArray();

        // Определяем, является ли текущая категория "adult" или "porn"
        boolean isAdult = false;
        // A null category name leaves isAdult false. Lower-casing makes the match ignore case, so
        // "Adult Movies" or "XPORN" both set it.
        if (playlistItem.getCategory().getCategory_name() != null) {
            String nameLower = playlistItem.getCategory().getCategory_name().toLowerCase();
            if (nameLower.contains("adult") || nameLower.contains("porn")) {
                isAdult = true;
            }
        }

        // Both flags are forwarded: includeAdult from the constructor and isAdult from the name
        // check. addStreamEntries decides how the two combine.
        PlaylistLoader.addStreamEntries(
                loader,
                serverUrl,
                username,
                password,
                streamType,
                playlistItem,
                requestCallback,
                entryCallback,
                jsonArray,
                includeAdult,
                isAdult
        );
    }
}
