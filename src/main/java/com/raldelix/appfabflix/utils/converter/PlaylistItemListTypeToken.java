/*
 * Gson TypeToken for List<PlaylistItem>, which PlaylistItemConverter.parsePlaylistItemList uses to
 * keep the element type.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlaylistItemListTypeToken extends TypeToken<List<PlaylistItem>> {
    public PlaylistItemListTypeToken() {}
}
