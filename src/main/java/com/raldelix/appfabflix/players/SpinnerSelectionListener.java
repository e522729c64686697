/*
 * Selection listener shared by two spinners. Mode 0 treats the activity as the phone player and
 * loads categories for a chosen playlist; any other mode treats it as EpgActivity and loads guide
 * entries for a chosen category. In both cases, an item whose category name
 * CategoryFilter.isAdultCategory flags is not loaded directly: the guide path builds a dialog
 * here, and the playlist path calls showEntryDialog.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.browse.ActionClickListener;
import app.brilabex.EpgClickListener;
import app.filter.CategoryFilter;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.epg.EpgActivity;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.google.android.material.textfield.TextInputLayout;

import player.PlayerUtils;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final AppCompatActivity activity;

    public SpinnerSelectionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // The mode must match the activity's real type, since each handler casts it; a mismatch
        // throws ClassCastException.
        switch (mode) {
            case 0:
                onPlaylistSpinnerSelected(parent, view, position, id);
                return;
            default:
                onEpgCategorySpinnerSelected(parent, view, position, id);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    private void onEpgCategorySpinnerSelected(AdapterView<?> parent, View view, int position,
                                              long id) {
        EpgActivity epgActivity = (EpgActivity) activity;

        // The position indexes channelArrayList directly, so that list must be in the same order
        // as the spinner's adapter.
        MyPlaylistItem artt = (MyPlaylistItem) epgActivity.channelArrayList.get(position);
        // Each check guards the next: a missing category or name skips the dialog and loads
        // entries normally.
        if (artt.getPlaylistItem().getCategory() != null
                && artt.getPlaylistItem().getCategory().getCategory_name() != null
                && CategoryFilter.isAdultCategory(
                        artt.getPlaylistItem().getCategory().getCategory_name())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    epgActivity.activity);

            LayoutInflater inflater =
                    epgActivity.activity.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.pwd_dialogl, null);
            final EditText editText =
                    dialogLayout.findViewById(R.id.pwd_editText);
            final EditText usersText =
                    dialogLayout.findViewById(R.id.users_editText);

            final TextInputLayout ti =
                    dialogLayout.findViewById(R.id.profile_nodes);
            // The profile field is shown only when currentUserId returns null, that is, when no
            // user id is known.
            String loggedUserId = PlayerUtils.currentUserId();
            ti.setVisibility(loggedUserId == null ? View.VISIBLE : View.GONE);

            Button btn =
                    dialogLayout.findViewById(R.id.go_button);
            btn.setOnClickListener(new ActionClickListener(epgActivity,
                    editText, usersText, loggedUserId, artt, 10));
            Button btn1 =
                    dialogLayout.findViewById(R.id.cancel);
            btn1.setOnClickListener(
                    new EpgClickListener(epgActivity, 0));

            builder.setView(dialogLayout);
            // The shown dialog is stored on the activity so code outside this method can reach it
            // later.
            epgActivity.alertDialog = builder.show();
        } else {
            // The spinner's own item, turned to text, names the category whose entries are loaded.
            epgActivity.loadEpgEntries(parent.getItemAtPosition(position)
                    .toString());
        }
    }

    private void onPlaylistSpinnerSelected(AdapterView<?> parent, View view, int position,
                                           long id) {
        ActivityPlayerWithPlayListPhone playerActivity = (ActivityPlayerWithPlayListPhone) activity;
        // Three conditions must hold: autoPlay is off, the position is inside favoriteItems, and
        // the playlist item is non-null; otherwise nothing loads.
        if (playerActivity.autoPlay == false && playerActivity.favoriteItems.size() > position &&
                ((MyPlaylistItem) playerActivity.favoriteItems.get(position)).getPlaylistItem() != null) {
            MyPlaylistItem item = (MyPlaylistItem) playerActivity.favoriteItems.get(position);
            if (item.getPlaylistItem().getCategory() != null) {
                if (item.getPlaylistItem().getCategory().getCategory_name() != null) {
                    if (CategoryFilter.isAdultCategory(
                            item.getPlaylistItem().getCategory()
                                    .getCategory_name())) {
                        // Returning here skips loadCategories, so a flagged category is handed to
                        // showEntryDialog with the item and its position instead.
                        playerActivity.showEntryDialog(null, item, position);
                        return;
                    }
                }
            }

            playerActivity.loadCategories(((MyPlaylistItem) playerActivity.favoriteItems
                    .get(position)).getPlaylistItem().getTitle());


        }
        // When autoPlay was set, the selection was skipped above and the flag is cleared here, so
        // only one selection is ignored. Example: with autoPlay true and position 2 selected,
        // nothing loads and autoPlay becomes false; the next selection loads normally.
        if (playerActivity.autoPlay) {
            playerActivity.autoPlay = false;
        }
    }

    private void ignoreDeselection(AdapterView<?> parent) {

    }

    private void ignoreSelection(AdapterView<?> parent) {

    }
}
