package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public abstract class M3UEntryConverter {
    public static final Gson gson = new Gson();

    /**
     * Null input returns null; otherwise the result is whatever Gson produces.
     */
    public static M3UEntry parseM3UEntry(String data) {
        if (data == null) {
            return null;
        }

        Type listType = new M3UEntryTypeToken().getType();

        return gson.fromJson(data, listType);
    }

    /**
     * Null input gives an immutable empty list instead of null, so callers can iterate without a
     * null check.
     */
    public static List<M3UEntry> parseM3UEntryList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new M3UEntryListTypeToken().getType();

        return gson.fromJson(data, listType);
    }

    /** The JSON text stored for one M3UEntry; null stays null. */
    public static String fromM3UEntry(M3UEntry value) {
        return value == null ? null : gson.toJson(value);
    }

    /** The JSON text stored for a list of M3UEntry; null stays null. */
    public static String fromM3UEntryList(List<M3UEntry> values) {
        return values == null ? null : gson.toJson(values);
    }
}
