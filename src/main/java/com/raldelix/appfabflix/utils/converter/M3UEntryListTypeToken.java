/*
 * Gson TypeToken for List<M3UEntry>, which M3UEntryConverter.parseM3UEntryList uses to keep the
 * element type.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class M3UEntryListTypeToken extends TypeToken<List<M3UEntry>> {
    public M3UEntryListTypeToken() {}
}
