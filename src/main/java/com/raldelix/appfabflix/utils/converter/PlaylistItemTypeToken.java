/*
 * Gson TypeToken for PlaylistItem, which PlaylistItemConverter.parsePlaylistItem passes to
 * fromJson.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.google.gson.reflect.TypeToken;

class PlaylistItemTypeToken extends TypeToken<PlaylistItem> {
    public PlaylistItemTypeToken() {}
}
