/*
 * Gson TypeToken capturing ArrayList<String>, keeping the String element type at runtime.
 */
package com.raldelix.appfabflix.utils.converter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
