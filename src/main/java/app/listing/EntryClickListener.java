/*
 * Callback contract that hands a selected MyM3UEntry to its implementer.
 */
package app.listing;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

public interface EntryClickListener {
    void onEntrySelected(MyM3UEntry entry);
}
