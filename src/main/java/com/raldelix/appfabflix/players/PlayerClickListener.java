/*
 * Handles both the confirm click of a PIN dialog and the custom player's transport buttons,
 * branching on kind. For the PIN hosts, the entered text is checked (a new PIN and its
 * confirmation when PlayerUtils.currentUserId() returns null, otherwise a match against
 * expectedPassword), the dialog is dismissed and the PIN is saved as the parental control setting.
 * Then either pendingEntry is played on the host's player or the pendingPlaylist title is handed
 * to the host's loadCategories. The custom player kinds ignore the text fields and act on whatever
 * player is attached to that activity's view.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import android.view.View;
import android.widget.EditText;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.m3u.query.PlaylistRepository;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import player.PlayerUtils;
import state.AppState;

/**
 * Click handler for a PIN dialog's confirm button. kind picks the host: 0 is
 * ActivityPlayerWithPlayList, 1 is ActivityPlayerWithPlayListPhone, 3 to 5 are the buttons of
 * CustomPlayerActivity, and any other value is TvBrowseFragment2. target is cast to that type on every click, so kind and target must match or
 * the cast throws ClassCastException.
 */
public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch; see the class comment for
     * which host class each value expects in target.
     */
    public final int kind;
    /**
     * Read on each PIN click; the custom player constructors pass null here, which is harmless
     * because kinds 3 to 5 never read the text fields.
     */
    public final EditText passwordField;
    public final EditText confirmField;
    /**
     * PIN the entry is compared against when a user id exists; kind 0 and the default branch skip
     * the comparison when this is null.
     */
    public final String expectedPassword;
    /**
     * Channel to play once the PIN is accepted; when null, kind 0 and the default branch fall back
     * to pendingPlaylist, which must then be non-null.
     */
    public final M3UEntry pendingEntry;
    public final Object target;
    /**
     * Saved as the last viewed channel index; kind 0 and the default branch also copy it onto the
     * host before loading categories.
     */
    public final int channelPosition;
    /**
     * Playlist whose title is passed to the host's loadCategories when no channel is pending
     * (kinds 0 and default) or first of all (kind 1).
     */
    public final MyPlaylistItem pendingPlaylist;

    /**
     * General constructor; the caller must pass a target whose class matches kind, since nothing
     * checks it until the cast in onClick.
     */
    public PlayerClickListener(Object target, EditText passwordField, EditText confirmField, String expectedPassword, M3UEntry pendingEntry, int channelPosition, MyPlaylistItem pendingPlaylist, int kind) {
        this.kind = kind;
        this.target = target;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.expectedPassword = expectedPassword;
        this.pendingEntry = pendingEntry;
        this.channelPosition = channelPosition;
        this.pendingPlaylist = pendingPlaylist;
    }

    /**
     * Phone host constructor with its own parameter order; kind is fixed at 1 and position is
     * stored as channelPosition.
     */
    public PlayerClickListener(ActivityPlayerWithPlayListPhone activity, EditText passwordField, EditText confirmField, String expectedPassword, MyPlaylistItem pendingPlaylist, int position, M3UEntry pendingEntry) {
        this.kind = 1;
        this.target = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.expectedPassword = expectedPassword;
        this.pendingPlaylist = pendingPlaylist;
        this.channelPosition = position;
        this.pendingEntry = pendingEntry;
    }

    /** CustomPlayerActivity's play/pause button (kind 3). */
    public PlayerClickListener(CustomPlayerActivity activity, View playPauseButton) {
        // The button view is not stored; the player is looked up from the activity's view on each
        // click instead.
        this(activity, null, null, null, null, 0, null, 3);
    }

    /** CustomPlayerActivity's rewind (action 1, kind 4) and forward (action 2, kind 5) buttons. */
    public PlayerClickListener(CustomPlayerActivity activity, int action) {
        // kind is 3 plus action, so action 1 gives 4 (rewind) and 2 gives 5 (forward); action 0
        // would give 3, play/pause, and anything above 2 leaves the 3 to 5 range.
        this(activity, null, null, null, null, 0, null, 3 + action);
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts target to its own host class before touching it, so a mismatched kind
        // fails at the first click.
        switch (this.kind) {
            case 0: {
                ActivityPlayerWithPlayList activity = (ActivityPlayerWithPlayList) this.target;
                String password = this.passwordField.getText().toString();
                String confirmation = this.confirmField.getText().toString();
                // An empty PIN skips every check and falls through to the fail_pass toast at the
                // end of the branch.
                if (!password.isEmpty()) {
                    // A null user id means a new PIN is being set: it must be at least 4
                    // characters and equal its confirmation. Example: "123" shows user_pass_len,
                    // "1234" confirmed as "1235" shows fail_pass, "1234" twice passes.
                    if (PlayerUtils.currentUserId() == null) {
                        // No password stored yet: validate the new one and its confirmation
                        if (password.isEmpty()) {
                            activity.showLargeToast(activity.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (password.length() < 4) {
                            activity.showLargeToast(activity.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (confirmation != null && !confirmation.equals(password)) {
                            activity.showLargeToast(activity.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (confirmation.length() < 4) {
                            activity.showLargeToast(activity.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (this.expectedPassword != null && !this.expectedPassword.equals(password)) {
                        activity.showLargeToast(activity.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    // Any exception from dismiss is swallowed, so the PIN is still saved and
                    // playback still starts.
                    try {
                        activity.pinDialog.dismiss();
                    } catch (Exception e) {
                    }

                    // Saved on both paths, whether the PIN was just created or only matched.
                    App.getInstance().getSettings().setParentalControl(password);
                    // Channel path: records the entry as the app-wide selection, saves the channel
                    // index, updates the labels, then plays the entry on the host's player.
                    if (this.pendingEntry != null) {
                        M3UEntry entry = this.pendingEntry;
                        AppState.selectedEntry = entry;
                        App.getInstance().getSettings().setLastViewChannelIndex(this.channelPosition);
                        AppState.selectedEntry = entry;
                        App.getInstance().getSettings().setLastViewChannelIndex(this.channelPosition);
                        MediaItem mediaItem = MediaItem.fromUri(entry.url);
                        if (entry.getTvgEpgUrl() != null) {
                            entry.getTvgEpgUrl();
                        }
                        // The label takes getName() even when only the channel's name is non-null,
                        // so it can be set to null text.
                        if (entry.getName() != null || entry.getChannel() != null && entry.getChannel().getName() != null) {
                            activity.channelNameView.setText(entry.getName());
                        }
                        if (entry.getGroupTitle() != null) {
                            activity.channelInfoView.setText(entry.getGroupTitle());
                        }
                        // setMediaItem replaces what the player had; prepare starts loading it and
                        // play makes it start once ready.
                        activity.player.setMediaItem(mediaItem);
                        activity.player.prepare();
                        activity.player.play();
                        return;
                    }

                    // Playlist path: the position is stored on the host before loadCategories is
                    // called with the playlist title.
                    PlaylistItem playlistItem = this.pendingPlaylist.getPlaylistItem();
                    activity.selectedPosition = this.channelPosition;
                    activity.loadCategories(playlistItem.getTitle());
                    return;
                }
                activity.showLargeToast(activity.getResources().getString(R.string.fail_pass));
                return;
            }
            // Phone host: same PIN rules as kind 0, but here a pending playlist takes priority
            // over the entry, and the controller visibility follows AppState.selectedEntry.
            case 1: {
                ActivityPlayerWithPlayListPhone phone = (ActivityPlayerWithPlayListPhone) this.target;
                String password = this.passwordField.getText().toString();
                String confirmation = this.confirmField.getText().toString();
                if (!password.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        // No password stored yet: validate the new one and its confirmation
                        if (password.isEmpty()) {
                            phone.showToast(phone.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (password.length() < 4) {
                            phone.showToast(phone.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!confirmation.equals(password)) {
                            phone.showToast(phone.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (confirmation.length() < 4) {
                            phone.showToast(phone.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!this.expectedPassword.equals(password)) {
                        phone.showToast(phone.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        phone.entryDialog.dismiss();
                    } catch (Exception e) {
                    }

                    App.getInstance().getSettings().setParentalControl(password);
                    // Categories are loaded before the index is saved, and nothing is played on
                    // this path.
                    if (this.pendingPlaylist != null) {
                        phone.loadCategories(this.pendingPlaylist.getPlaylistItem().getTitle());
                        App.getInstance().getSettings().setLastViewChannelIndex(this.channelPosition);
                        return;
                    }

                    M3UEntry selected = AppState.selectedEntry;
                    // Entries with a series category show the controllers on both player views;
                    // any other entry (or none) hides them.
                    if (selected != null && selected.getSeriesCategory() != null) {
                        PlayerView pv1 = phone.previewPlayerView;
                        pv1.showController();
                        PlayerView pv2 = phone.mainPlayerView;
                        pv2.showController();
                    } else {
                        phone.previewPlayerView.hideController();
                        phone.previewPlayerView.hideController();
                    }

                    // pendingEntry must be non-null when pendingPlaylist is null, since its url is
                    // read straight away.
                    M3UEntry entry = this.pendingEntry;
                    MediaItem mediaItem = MediaItem.fromUri(entry.url);
                    if (entry.getTvgEpgUrl() != null) {
                        entry.getTvgEpgUrl();
                    }
                    if (entry.getName() != null || entry.getChannel() != null && entry.getChannel().getName() != null) {
                        phone.channelNameText.setText(entry.getName());
                    }
                    if (entry.getGroupTitle() != null) {
                        phone.groupTitleText.setText(entry.getGroupTitle());
                    }
                    phone.player.setMediaItem(mediaItem);
                    phone.player.prepare();
                    phone.player.play();
                    // Marks the chosen item (selectedItem) as started; the repository is built
                    // but not kept: its constructor saves the item.
                    if (AppState.selectedEntry != null) {
                        // The guard checks selectedEntry but writes to selectedItem, so
                        // selectedItem must be set whenever selectedEntry is.
                        AppState.selectedItem.setWatchStarted(true);
                        new PlaylistRepository(App.getInstance(), AppState.selectedItem);
                    }
                    return;
                }
                phone.showToast(phone.getResources().getString(R.string.fail_pass));
                return;
            }
            // Kinds 3 to 5 are the custom player's buttons: play/pause, back 10 s, ahead 10 s. That
            // screen has a player only once one is set on its view.
            case 3:
            case 4:
            case 5: {
                // The player is read from the view on each click, so one attached after the
                // listener was made is still picked up.
                Player player = ((CustomPlayerActivity) this.target).playerView.getPlayer();
                if (player == null) {
                    return;
                }
                if (this.kind == 3) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                } else if (this.kind == 4) {
                    // Rewind is clamped at 0: from 4000 ms it seeks to 0, from 25000 ms to 15000.
                    player.seekTo(Math.max(player.getCurrentPosition() - 10000, 0));
                } else {
                    // Forward adds 10000 ms with no upper bound applied here.
                    player.seekTo(player.getCurrentPosition() + 10000);
                }
                return;
            }
            // Any kind other than 0, 1, 3, 4 or 5 lands here as the TV browse fragment; the steps
            // mirror kind 0 using the fragment's views and fields.
            default: {
                TvBrowseFragment2 fragment = (TvBrowseFragment2) this.target;
                String enteredPassword = this.passwordField.getText().toString();
                String confirmPassword = this.confirmField.getText().toString();
                if (!enteredPassword.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        // No password stored yet: validate the new one and its confirmation
                        if (enteredPassword.isEmpty()) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (enteredPassword.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (confirmPassword != null && !confirmPassword.equals(enteredPassword)) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (confirmPassword.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (this.expectedPassword != null && !this.expectedPassword.equals(enteredPassword)) {
                        fragment.showToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.pinDialog.dismiss();
                    } catch (Exception e) {
                    }

                    App.getInstance().getSettings().setParentalControl(enteredPassword);
                    if (this.pendingEntry != null) {
                        M3UEntry entry = this.pendingEntry;
                        AppState.selectedEntry = entry;
                        App.getInstance().getSettings().setLastViewChannelIndex(this.channelPosition);
                        AppState.selectedEntry = entry;
                        App.getInstance().getSettings().setLastViewChannelIndex(this.channelPosition);
                        MediaItem media = MediaItem.fromUri(entry.url);
                        if (entry.getTvgEpgUrl() != null) {
                            entry.getTvgEpgUrl();
                        }
                        if (entry.getName() != null || entry.getChannel() != null && entry.getChannel().getName() != null) {
                            fragment.titleText.setText(entry.getName());
                        }
                        if (entry.getGroupTitle() != null) {
                            fragment.detailText.setText(entry.getGroupTitle());
                        }
                        fragment.player.setMediaItem(media);
                        fragment.player.prepare();
                        fragment.player.play();
                        return;
                    }

                    PlaylistItem playlistItem = this.pendingPlaylist.getPlaylistItem();
                    // The fragment's pendingPosition is set before loadCategories is called with
                    // the playlist title, matching selectedPosition in kind 0.
                    fragment.pendingPosition = this.channelPosition;
                    fragment.loadCategories(playlistItem.getTitle());
                    return;
                }
                fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
        }
    }
}
