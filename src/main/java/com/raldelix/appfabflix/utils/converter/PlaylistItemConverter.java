package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public abstract class PlaylistItemConverter {
    /**
     * One Gson instance is shared across all calls; Gson instances may be used from several
     * threads.
     */
    public static final Gson gson = new Gson();

    /**
     * Convert a list of playlist items from a Json string
     * @param data Json data
     * @return A list of {@link PlaylistItem}
     */
    public static List<PlaylistItem> parsePlaylistItemList(String data) {
        // The empty list returned for null input is immutable, so adding to it throws.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new PlaylistItemListTypeToken().getType();

        return gson.fromJson(data, listType);
    }

    /**
     * Convert a single playlist item from a Json string
     * @param data Json data
     * @return A {@link PlaylistItem}, or null when data is null
     */
    public static PlaylistItem parsePlaylistItem(String data) {
        if (data == null) {
            return null;
        }

        // Despite the local name, this is the single-item type, not a list type.
        Type listType = new PlaylistItemTypeToken().getType();

        return gson.fromJson(data, listType);
    }

    /** The JSON text stored for one PlaylistItem; null stays null. */
    public static String fromPlaylistItem(PlaylistItem value) {
        return value == null ? null : gson.toJson(value);
    }

    /** The JSON text stored for a list of PlaylistItem; null stays null. */
    public static String fromPlaylistItemList(List<PlaylistItem> values) {
        return values == null ? null : gson.toJson(values);
    }
}
