/*
 * Reacts to playlist data and to row clicks for an AddLinkActivities screen. The o callback
 * receives a list of MyPlaylistItem, stores any usable list in the activity's allLinks and
 * adapter, and closes the progress dialog in every case. A click on a playlist row opens the
 * playlist player after recording the choice in AppState, or shows a toast when the row has no
 * entries.
 */
package app.dispatch3;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.E_2;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.ui.AddLinkActivities;

import java.util.List;

import app.listing.ListActionListener;
import app.listing.PlaylistAdapter;
import app.listing.PlaylistItemListener;
import state.AppState;

public final class AddLinkPlaylistCallback implements PlaylistItemListener, ListActionListener, E_2 {
    public final AddLinkActivities activity;

    public AddLinkPlaylistCallback(AddLinkActivities addlinkactivities) {
        activity = addlinkactivities;
    }

    /**
     * Has no observable effect: it only reads a constant and calls getClass on the activity.
     */
    @Override
    public final void onAction() {
        int i = AddLinkActivities.DEFAULT_ID;
        this.activity.getClass();
    }

    @Override
    public final void o(Object obj) {
        List<MyPlaylistItem> list = (List) obj;
        AddLinkActivities addlinkactivities = this.activity;
        if (list != null) {
            int i = AddLinkActivities.DEFAULT_ID;
            addlinkactivities.getClass();
            // A null list, an empty one, or a single item whose M3U entries are null counts as no
            // data: allLinks is left unchanged and control falls through to close the progress
            // dialog below.
            if (list.size() == 0) {
            } else if (list.size() == 1 && list.get(0).getPlaylistItem().getM3UEntries() == null) {
            } else {
                // allLinks is the same field that ButtonClickHandler action 2 later pushes into
                // linkAdapter after a successful load.
                addlinkactivities.allLinks = list;
                // A failure while refreshing the adapter is swallowed, so the progress dialog
                // below is still dismissed.
                try {
                    PlaylistAdapter playlistadapter = addlinkactivities.linkAdapter;
                    if (playlistadapter != null) {
                        playlistadapter.updateItems(list);
                    }
                } catch (Exception unused) {
                }
                Dialog dialog = addlinkactivities.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }
            }
        }
        Dialog dialog2 = addlinkactivities.progressDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            addlinkactivities.progressDialog.dismiss();
            return;
        }
        return;
    }

    @Override
    public final void onPlaylistItemClick(MyPlaylistItem myPlaylistItem, int i) {
        AddLinkActivities addlinkactivities = this.activity;
        addlinkactivities.linkAdapter.getClass();
        // A row opens the player only if it has at least one M3U entry; null or empty entries give
        // a toast instead.
        if (myPlaylistItem.getPlaylistItem().getM3UEntries() != null && myPlaylistItem.getPlaylistItem().getM3UEntries().size() > 0) {
            // AppState is written before startActivity, so the index and item are already in place
            // when the next screen starts.
            AppState.selectedPlaylistIndex = i;
            AppState.selectedPlaylist = myPlaylistItem;
            myPlaylistItem.getPlaylistItem().setSelected(true);
            addlinkactivities.startActivity(new Intent(addlinkactivities.activityRef, ActivityPlayerWithPlayList.class));
            return;
        }
        Toast.makeText(addlinkactivities, "Not channel available!", Toast.LENGTH_SHORT).show();
    }
}
