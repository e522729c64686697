/*
 * Receives the playlist entry whose row was long-pressed, from EntryLongClickListener when its
 * kind is 0.
 */
package app.listing;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

public interface PlaylistItemLongListener {
    void onPlaylistItemLongClick(MyPlaylistItem playlistEntry);
}
