/*
 * Gson TypeToken for M3UEntry, which M3UEntryConverter.parseM3UEntry passes to fromJson.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.google.gson.reflect.TypeToken;

class M3UEntryTypeToken extends TypeToken<M3UEntry> {
    public M3UEntryTypeToken() {}
}
