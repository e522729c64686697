/*
 * Callback for a clicked playlist entry; SwitchableAdapter passes its entry rows' clicks to it.
 */
package app.listing;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

public interface M3uEntryListener {
    void onEntryClicked(MyM3UEntry selectedPlaylistEntry);
}
