package app.tv.listeners;

/**
 * Marks the TV shell's fragments that take the top search box's query (MovieLookupFragment,
 * TvBrowseFragment2).
 */
public interface SearchFragment {
    /** The submitted query; true when it was handled. */
    boolean onQueryTextSubmit(String query);
}
