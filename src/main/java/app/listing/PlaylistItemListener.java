/*
 * Receives a clicked playlist entry together with the position captured when its row was bound.
 */
package app.listing;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

public interface PlaylistItemListener {
    void onPlaylistItemClick(MyPlaylistItem playlistEntry, int position);
}
