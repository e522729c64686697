package api;

import app.filter.CategoryFilter;

/**
 * Stores the series being played (AppState.currentEntry, with its episode infos) in its Room row,
 * as DispatchTask kind 17 does after building the episode list; the same as
 * CategoryFilter.saveCurrentEntry.
 */
public final class Persistence {
    private Persistence() {
    }

    public static void saveSeries() {
        CategoryFilter.saveCurrentEntry();
    }
}
