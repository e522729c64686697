/*
 * Turns one element of an Xtream category array into a PlaylistItem and passes it to
 * PlaylistLoader.loadStreams, along with the type, host and credentials captured at construction.
 * Repository and manager pass through unchanged. It is driven by an index stream over 0..size-1,
 * so each call is independent and order matters only for the last-index flag.
 */
package app.playlist3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldelix.appfabflix.models.Category;
import com.raldelix.appfabflix.models.PlaylistItem;

import java.util.function.IntConsumer;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;

/**
 * One category of an Xtream panel (index into the category array, API 24 and up): builds its
 * PlaylistItem and loads its streams; the last index is loaded with isLast set, as in the loop of
 * PlaylistLoader.addCategoryItems.
 */
public final class CategoryConsumer implements IntConsumer {
    public final PlaylistRepository repository;
    public final PlaylistManager manager;
    public final PlaylistLoader loader;
    public final JsonArray categories;
    public final String type;
    public final String host;
    public final String user;
    public final String password;

    public CategoryConsumer(PlaylistRepository repository, PlaylistManager manager, PlaylistLoader loader, JsonArray categories,
                            String type, String host, String user, String password) {
        this.repository = repository;
        this.manager = manager;
        this.loader = loader;
        this.categories = categories;
        this.type = type;
        this.host = host;
        this.user = user;
        this.password = password;
    }

    @Override
    public final void accept(int index) {
        // An element that is not a JSON object throws here, and this method does not catch it.
        JsonObject category = this.categories.get(index).getAsJsonObject();
        // The display title reads category_name directly, while the Category fields go through the
        // helpers and so default to 0 or an empty string.
        PlaylistItem item = new PlaylistItem(
                category.get("category_name").getAsString(),
                new Category(intOf(category, "category_id"), textOf(category, "category_name"), intOf(category, "parent_id")));
        // isLast is true only for index size-1; with 3 categories, only index 2 passes true.
        this.loader.loadStreams(this.type, this.host, this.user, this.password, item, this.manager, this.repository,
                index == this.categories.size() - 1);
    }

    /**
     * An absent key or a JSON null gives 0, but a non-numeric string makes getAsInt throw.
     */
    private static int intOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() ? value.getAsInt() : 0;
    }

    private static String textOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() ? value.getAsString() : "";
    }
}
