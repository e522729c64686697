/*
 * A single click listener whose constructor-fixed action number picks one of twenty-one behaviors,
 * with target cast to whatever type that branch expects. The branches dismiss dialogs on browse
 * and detail screens, open the settings menu fragment, close the player, adjust media3 track
 * selection from the player options dialog, run the controls' overflow animations, and handle
 * text-field end icons for clearing text, the dropdown and password visibility. Nothing is shared
 * between instances: each listener keeps only its action and target. A target of the wrong type
 * fails with ClassCastException only when the view is clicked, not when the listener is built.
 */
package app.dispatch2;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import app.browse.CatalogBrowseFragment;
import app.browse.FavoritesFragment;
import app.browse.GenresFragment;
import app.browse.HomeBrowseFragment;
import app.browse2.CategoryFragment;
import app.playerui.ControlsLayoutManager;
import app.playerui.ItemListFragment;
import app.playerui.OptionsDialog;
import app.playerui.SettingsItemHolder;
import app.prefs.SettingsMenuFragment;
import app.textfield.ClearTextIconDelegate;
import app.textfield.DropdownIconDelegate;
import app.textfield.PasswordToggleIconDelegate;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.AboutActivity;
import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.players.FullScreenPlayer;
import com.raldelix.appfabflix.players.MovieDetailActivityNew;
import com.raldelix.appfabflix.settings.SettingsActivity;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.ui.ActivityAllMoviesOld;
import com.raldelix.appfabflix.ui.RatingsActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; every value outside 0 to 19 falls to the default
     * branch, which expects a PasswordToggleIconDelegate target.
     */
    public final int action;
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AboutActivity activity = (AboutActivity) this.target;
                try {
                    activity.startActivity(new Intent(activity, ActivityConnect.class));
                    // Applies the stay and fade-out animations to the transition just started;
                    // overridePendingTransition only affects a transition started immediately
                    // before it.
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, ActivityConnect.class));
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                }
                return;
            }
            case 1: {
                FavoritesFragment fragment = (FavoritesFragment) this.target;
                // Any exception from dismiss, such as a null dialog field, is swallowed and the
                // click then does nothing; cases 2 to 5, 7, 10 and 11 follow the same pattern for
                // their own dialog fields.
                try {
                    fragment.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                GenresFragment fragment = (GenresFragment) this.target;
                try {
                    fragment.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 3: {
                HomeBrowseFragment fragment = (HomeBrowseFragment) this.target;
                try {
                    fragment.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 4: {
                CatalogBrowseFragment fragment = (CatalogBrowseFragment) this.target;
                try {
                    fragment.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 5: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                try {
                    fragment.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 6: {
                FragmentManager fragmentManager = ((SettingsActivity) this.target).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace(id, class, args) creates the fragment from its class name through the
                // manager's FragmentFactory (and throws IllegalStateException when the transaction
                // has no factory or the manager no host).
                transaction.replace(R.id.settings_container, SettingsMenuFragment.class, null);
                // Records the replacement so pressing Back pops it and restores the previous
                // content of settings_container.
                transaction.addToBackStack(null);
                // commit only schedules the transaction; the fragment swap happens on a later pass
                // of the main thread.
                transaction.commit();
                return;
            }
            case 7: {
                ActivityAllMoviesOld activity = (ActivityAllMoviesOld) this.target;
                try {
                    activity.dialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 8: {
                RatingsActivity activity = (RatingsActivity) this.target;
                activity.ratingBar.getRating();
                activity.commentInput.getText().toString();
                Toast.makeText(activity, "Thank you for your review!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 9:
                ((FullScreenPlayer) this.target).finish();
                return;
            case 10: {
                MovieDetailActivityNew activity = (MovieDetailActivityNew) this.target;
                try {
                    activity.alertDialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 11: {
                MovieLookupFragment fragment = (MovieLookupFragment) this.target;
                try {
                    fragment.adultDialog.dismiss();
                } catch (Exception e) {
                }
                return;
            }
            case 12:
                ((com.google.android.material.datepicker.k_2) this.target).i();
                throw null;
            case 13:
                OptionsDialog.handleClick((OptionsDialog) this.target);
                return;
            case 14: {
                OptionsDialog controls = ((ItemListFragment) this.target).controls;
                Player player = controls.player;
                // When the player is null or this command is unavailable, no parameters change and
                // the dialog stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters trackSelectionParameters = controls.player.getTrackSelectionParameters();
                    // Reset audio tracks (type 1) to automatic selection
                    controls.player.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false).build());
                    // Index 1 of subTexts is the audio row, the same position case 15 maps to
                    // audioTrackAdapter, so after the reset that row shows the automatic-selection
                    // label.
                    String string = controls.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) controls.settingsAdapter.subTexts)[1] = string;
                    controls.alertDialog.dismiss();
                }
                return;
            }
            case 15: {
                SettingsItemHolder holder = (SettingsItemHolder) this.target;
                // Position 0 opens the playback speed list and 1 the audio track list, both
                // anchored to settingsButton; any other position, for example 2, just dismisses
                // the options dialog.
                int position = holder.getItemPosition();
                OptionsDialog controls = holder.owner;
                View anchor = controls.settingsButton;
                if (position == 0) {
                    controls.displaySettingsWindow(controls.playbackSpeedAdapter, anchor);
                } else if (position == 1) {
                    controls.displaySettingsWindow(controls.audioTrackAdapter, anchor);
                } else {
                    controls.alertDialog.dismiss();
                }
                return;
            }
            case 16: {
                OptionsDialog controls = ((ItemListFragment) this.target).controls;
                Player player = controls.player;
                if (player != null && player.isCommandAvailable(29)) {
                    // In two's complement -3 is ~2, so the ignored text selection flags set below
                    // cover every bit except the one with value 2; audio and other track types
                    // keep their overrides.
                    TrackSelectionParameters trackSelectionParameters = controls.player.getTrackSelectionParameters();
                    // Clear text track (type 3) overrides
                    controls.player.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(-3).build());
                    controls.alertDialog.dismiss();
                }
                return;
            }
            case 17: {
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) this.target;
                // Runs before the view id is checked, so a click from any view resets the hide
                // callbacks even when no animation starts.
                layoutManager.resetHideCallbacks();
                ValueAnimator animator;
                if (v.getId() == R.id.exo_overflow_show) {
                    animator = layoutManager.overflowShowAnimator;
                } else {
                    // Views other than the two overflow buttons return here without starting an
                    // animator.
                    if (v.getId() != R.id.exo_overflow_hide) {
                        return;
                    }
                    animator = layoutManager.overflowHideAnimator;
                }
                animator.start();
                return;
            }
            case 18: {
                ClearTextIconDelegate delegate = (ClearTextIconDelegate) this.target;
                EditText editText = delegate.editText;
                // With no field attached nothing happens; with a field, the icon is refreshed even
                // when getText returned null and there was nothing to clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIcon();
                }
                return;
            }
            case 19:
                ((DropdownIconDelegate) this.target).handleClick();
                return;
            default: {
                PasswordToggleIconDelegate delegate = (PasswordToggleIconDelegate) this.target;
                EditText field = delegate.passwordField;
                if (field != null) {
                    // Read before the transformation changes and put back afterwards, so the
                    // cursor stays at the same offset when the text is masked or unmasked.
                    int selectionEnd = field.getSelectionEnd();
                    EditText current = delegate.passwordField;
                    // Toggles: a masking PasswordTransformationMethod is removed to show plain
                    // text, while no method or any other method is replaced by the masking one.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.passwordField.setTransformationMethod(null);
                    } else {
                        delegate.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and then nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        delegate.passwordField.setSelection(selectionEnd);
                    }
                    delegate.refreshIcon();
                }
                return;
            }
        }
    }
}
