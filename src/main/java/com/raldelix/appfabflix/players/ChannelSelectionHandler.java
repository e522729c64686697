/*
 * Handles picks from the channel list for MovieDetailActivityNew and feeds paged list data to its
 * adapter. Clicking an adult entry opens a PIN dialog, and playback then waits for its
 * PinConfirmListener, which carries the entry and its index. Any other entry is stored in
 * AppState.selectedEntry, its index is saved in settings, its name and group are shown, and its
 * URL is loaded into the activity's player. onChanged pushes each PagingData emission into the
 * adapter.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.google.android.material.textfield.TextInputLayout;

import app.dispatch2.ClickDispatcher;
import androidx.paging.PagingData;
import app.listing.ListActionListener;
import app.listing.EntryClickListener;
import app.listing.M3uEntryListener2;
import player.PlayerUtils;
import state.AppState;

public final class ChannelSelectionHandler implements M3uEntryListener2, ListActionListener, EntryClickListener, Observer
{
    public final MovieDetailActivityNew activity;

    public ChannelSelectionHandler(MovieDetailActivityNew movieDetailActivityNew) {
        this.activity = movieDetailActivityNew;
    }

    @Override
    public void onAction() {
        int i = MovieDetailActivityNew.defaultValue;
        // The getClass call throws a NullPointerException if activity is null; otherwise nothing
        // happens here.
        this.activity.getClass();
    }

    @Override
    public void onEntrySelected(MyM3UEntry myM3UEntry) {
        int i = MovieDetailActivityNew.defaultValue;
        this.activity.getClass();
    }

    @Override
    public void onEntryClick(M3UEntry m3UEntry, int i) {
        int i2 = MovieDetailActivityNew.defaultValue;
        MovieDetailActivityNew movieDetailActivityNew = this.activity;
        movieDetailActivityNew.getClass();
        if (m3UEntry.isAdult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(movieDetailActivityNew.activity);
            View inflate = movieDetailActivityNew.activity.getLayoutInflater().inflate(R.layout.parental_control_pin_t, null);
            EditText editText = (EditText) inflate.findViewById(R.id.editText_pin);
            EditText editText2 = (EditText) inflate.findViewById(R.id.editText_pin_conf);
            View confirmPinLayout = (TextInputLayout) inflate.findViewById(R.id.text_input_layout_conf_pin);
            // The ID is read once here and handed to PinConfirmListener, which compares the typed
            // PIN against this captured value.
            String currentUserId = PlayerUtils.currentUserId();
            // The confirm-PIN field is shown only when no PIN is stored yet.
            confirmPinLayout.setVisibility(currentUserId == null ? View.VISIBLE : View.GONE);
            ((Button) inflate.findViewById(R.id.btn_confirm)).setOnClickListener(new PinConfirmListener(movieDetailActivityNew, editText, editText2, currentUserId, m3UEntry, i));
            ((Button) inflate.findViewById(R.id.btn_cancel)).setOnClickListener(new ClickDispatcher(movieDetailActivityNew, 10));
            builder.setView(inflate);
            // Kept on the activity so PinConfirmListener can dismiss the dialog once the PIN is
            // accepted.
            movieDetailActivityNew.alertDialog = builder.show();
            return;
        }
        // The global selection is set before the player is touched, so later reads of
        // AppState.selectedEntry, such as the lastPosition read below, see this entry.
        AppState.selectedEntry = m3UEntry;
        App.getInstance().getSettings().setLastViewChannelIndex(i);
        MediaItem mediaItem = MediaItem.fromUri(m3UEntry.url);
        if (m3UEntry.getTvgEpgUrl() != null) {
            m3UEntry.getTvgEpgUrl();
        }
        // The title is set when either the entry or its channel has a name, but the text always
        // comes from the entry's own getName.
        if (m3UEntry.getName() != null || (m3UEntry.getChannel() != null && m3UEntry.getChannel().getName() != null)) {
            movieDetailActivityNew.titleView.setText(m3UEntry.getName());
        }
        if (m3UEntry.getGroupTitle() != null) {
            movieDetailActivityNew.descriptionView.setText(m3UEntry.getGroupTitle());
        }
        // Captured before the new media item replaces the current one; PlayerListener reads
        // lastPosition when playback reaches STATE_READY.
        movieDetailActivityNew.lastPosition = AppState.selectedEntry.getCurrentPlayingPosition();
        movieDetailActivityNew.player.setMediaItem(mediaItem);
        // prepare moves the player out of the idle state so it loads the new item, and play then
        // starts it as soon as it is ready.
        movieDetailActivityNew.player.prepare();
        movieDetailActivityNew.player.play();
    }

    @Override
    public void onChanged(Object obj) {
        PagingData event = (PagingData) obj;
        MovieDetailActivityNew movieDetailActivityNew = this.activity;
        // submitData is bound to the activity lifecycle, so paging work is cancelled when the
        // activity is destroyed.
        movieDetailActivityNew.adapter.submitData(movieDetailActivityNew.getLifecycle(), event);
    }
}
