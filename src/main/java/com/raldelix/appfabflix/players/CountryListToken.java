package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.models.Countrie;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps the ArrayList<Countrie> type argument at runtime, so Gson can build the typed
 * list.
 */
class CountryListToken extends TypeToken<ArrayList<Countrie>> {
    /**
     * Token for generic type of {@code ArrayList<Countrie>}
     */
    CountryListToken() {
    }
}
