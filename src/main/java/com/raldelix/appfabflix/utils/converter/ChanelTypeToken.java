/*
 * Gson TypeToken capturing the Chanel type for single-object deserialization.
 */
package com.raldelix.appfabflix.utils.converter;

import com.raldelix.appfabflix.models.Chanel;
import com.google.gson.reflect.TypeToken;

class ChanelTypeToken extends TypeToken<Chanel> {
    public ChanelTypeToken() {}
}
