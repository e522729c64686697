/*
 * Gson TypeToken capturing List<Chanel>, so deserialization keeps the element type despite
 * erasure.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.Chanel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChanelListTypeToken extends TypeToken<List<Chanel>> {
    public ChanelListTypeToken() {}
}
