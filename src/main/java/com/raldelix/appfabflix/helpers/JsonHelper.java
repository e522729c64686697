package com.raldelix.appfabflix.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.coroutines.CoroutineContext;

/**
 * JSON and coroutine-context helpers. An instance is also the Gson target of an OMDb answer,
 * of which only the IMDb id is read.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    /** The IMDb id of an OMDb answer; null when the title was not found. */
    public String imdbID;

    /** The value under key converted to type, or null when the key is absent or JSON null. */
    public static <T> T getValue(JsonObject object, String key, Class<T> type) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(element, type);
    }

    /** first + second. */
    public static CoroutineContext combineContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
