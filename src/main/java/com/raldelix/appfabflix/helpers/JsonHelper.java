package com.raldelix.appfabflix.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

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

    /** CoroutineContext.Element#get for a single element. */
    public static <E extends CoroutineContext.Element> E getElement(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** CoroutineContext#plus for a single element. */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /** CoroutineContext.Element#minusKey for a single element. */
    public static CoroutineContext minusContextKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** first + second. */
    public static CoroutineContext combineContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** The flow as LiveData (lifecycle's Flow.asLiveData), for callers that see only its Java form. */
    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
