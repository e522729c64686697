/*
 * Confirm button of the parental PIN dialog opened by ChannelSelectionHandler for adult entries.
 * It sets a new PIN when PlayerUtils.currentUserId returns null; otherwise it matches the typed
 * PIN against the value captured when the dialog was built. On failure it shows a toast and keeps
 * the dialog open. On success it dismisses the dialog, passes the PIN to setParentalControl and
 * plays the held entry in the activity's player.
 */
package com.raldelix.appfabflix.players;

import android.view.View;
import android.widget.EditText;

import androidx.media3.common.MediaItem;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;

import player.PlayerUtils;
import app.m3u.query.PlaylistRepository;
import state.AppState;

public final class PinConfirmListener implements View.OnClickListener
{
    public final MovieDetailActivityNew activity;
    public final EditText editText;
    public final EditText editText2;
    /**
     * Snapshot of PlayerUtils.currentUserId taken when the dialog opened; an existing PIN is
     * checked against this value, not a fresh read.
     */
    public final String selectedUser;
    public final M3UEntry entry;
    public final int index;

    public PinConfirmListener(MovieDetailActivityNew movieDetailActivityNew, EditText editText, EditText editText2, String str, M3UEntry m3UEntry, int i) {
        this.activity = movieDetailActivityNew;
        this.editText = editText;
        this.editText2 = editText2;
        this.selectedUser = str;
        this.entry = m3UEntry;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        int i = MovieDetailActivityNew.defaultValue;
        MovieDetailActivityNew movieDetailActivityNew = this.activity;
        movieDetailActivityNew.getClass();
        String pin = this.editText.getText().toString();
        String confirmPin = this.editText2.getText().toString();
        String string;
        // An empty first field skips every other check and falls through to the mismatch toast at
        // the end.
        if (!pin.isEmpty()) {
            // New-PIN path: the PIN needs at least 4 characters and must equal the confirm field.
            // For example, "123" gets the length error, "1234" with "1235" gets the mismatch
            // error, and "1234" with "1234" is accepted.
            if (PlayerUtils.currentUserId() == null) {
                if (pin.isEmpty()) {
                    string = movieDetailActivityNew.getResources().getString(R.string.error_pin_mismatch);
                    movieDetailActivityNew.showToast(string);
                    return;
                } else if (pin.length() < 4) {
                    string = movieDetailActivityNew.getResources().getString(R.string.error_pin_length);
                    movieDetailActivityNew.showToast(string);
                    return;
                } else if (!confirmPin.equals(pin)) {
                    string = movieDetailActivityNew.getResources().getString(R.string.error_pin_mismatch);
                    movieDetailActivityNew.showToast(string);
                    return;
                } else if (confirmPin.length() < 4) {
                    string = movieDetailActivityNew.getResources().getString(R.string.error_pin_length);
                    movieDetailActivityNew.showToast(string);
                    return;
                }
            } else if (!this.selectedUser.equals(pin)) {
                string = movieDetailActivityNew.getResources().getString(R.string.error_pin_incorrect);
                movieDetailActivityNew.showToast(string);
                return;
            }
            try {
                // Any exception from dismiss is swallowed, so a failed dismiss does not stop the
                // PIN from being saved or the entry from playing.
                movieDetailActivityNew.alertDialog.dismiss();
            } catch (Exception unused) {
            }
            // Called on both paths, so a correct existing PIN is also passed to setParentalControl
            // again.
            App.getInstance().getSettings().setParentalControl(pin);
            if (this.entry != null) {
                AppState.selectedEntry = this.entry;
                App.getInstance().getSettings().setLastViewChannelIndex(this.index);
                AppState.selectedEntry = this.entry;
                App.getInstance().getSettings().setLastViewChannelIndex(this.index);
                // Follows the same play sequence as the non-adult branch of
                // ChannelSelectionHandler.onEntryClick, except that lastPosition is not refreshed
                // here.
                MediaItem mediaItem = MediaItem.fromUri(this.entry.url);
                if (this.entry.getTvgEpgUrl() != null) {
                    this.entry.getTvgEpgUrl();
                }
                if (this.entry.getName() != null || (this.entry.getChannel() != null && this.entry.getChannel().getName() != null)) {
                    movieDetailActivityNew.titleView.setText(this.entry.getName());
                }
                if (this.entry.getGroupTitle() != null) {
                    movieDetailActivityNew.descriptionView.setText(this.entry.getGroupTitle());
                }
                movieDetailActivityNew.player.setMediaItem(mediaItem);
                movieDetailActivityNew.player.prepare();
                movieDetailActivityNew.player.play();
                // selectedEntry was just set to the non-null entry. AppState.selectedItem must be
                // non-null here, or setWatchStarted throws.
                if (AppState.selectedEntry != null) {
                    AppState.selectedItem.setWatchStarted(true);
                    // The repository receives selectedItem after it has been flagged as started.
                    new PlaylistRepository(App.getInstance(), AppState.selectedItem);
                    return;
                }
                return;
            }
            return;
        }
        string = movieDetailActivityNew.getResources().getString(R.string.error_pin_mismatch);
        movieDetailActivityNew.showToast(string);
    }
}
