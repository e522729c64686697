/*
 * Callback contract that receives a clicked M3UEntry together with an int.
 */
package app.listing;

import com.raldelix.appfabflix.models.M3UEntry;

public interface M3uEntryListener2 {
    void onEntryClick(M3UEntry m3UEntry, int i);
}
