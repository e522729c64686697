/*
 * Captures the generic type ArrayList of Countrie so Gson can deserialize a JSON country list.
 */
package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.models.Countrie;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CountryListTypeToken extends TypeToken<ArrayList<Countrie>> {
}
