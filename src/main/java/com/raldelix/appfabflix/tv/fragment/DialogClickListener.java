/*
 * Click handler shared by the buttons of TvBrowseFragment2's dialogs, where kind picks the action.
 * Kinds 0 to 6 dismiss one of the owner's stored dialogs (pin, options, confirm, entry, alert,
 * error). Kind 3 also clears isReady first. Kind 7 opens SettingsActivity, and every other value
 * shows the full player.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.settings.SettingsActivity;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Any value above 7, or below 0, falls to the default branch and shows
     * the full player.
     */
    public final int kind;
    public final TvBrowseFragment2 owner;

    @Override
    public final void onClick(View v) {
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        switch (this.kind) {
            case 0:
                int i = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                // Any exception from dismiss is swallowed, including a NullPointerException when
                // that dialog was never shown, so the click then does nothing.
                try {
                    tvBrowseFragment2.pinDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 1:
                int i2 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.optionsDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 2:
                int i3 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.optionsDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 3:
                // Cleared before the dismiss so it stays false even if dismiss throws. This kind
                // is the back button of the favourite confirmation dialog built by
                // EntryOptionsClickListener.
                tvBrowseFragment2.isReady = false;
                try {
                    tvBrowseFragment2.confirmDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 4:
                int i4 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.entryDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 5:
                int i5 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.alertDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 6:
                int i6 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.errorDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            case 7:
                int i7 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                // Started through the owner's activityResultLauncher, so the settings result comes
                // back to the callback the fragment registered.
                tvBrowseFragment2.activityResultLauncher.launch(new Intent(tvBrowseFragment2.hostActivity, SettingsActivity.class));
                return;
            case 8:
                int i8 = TvBrowseFragment2.INITIAL_VALUE;
                // Kinds 8, 9 and the default all make this same call.
                tvBrowseFragment2.showFullPlayer();
                return;
            case 9:
                int i9 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.showFullPlayer();
                return;
            default:
                int i10 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.showFullPlayer();
                return;
        }
    }

    public DialogClickListener(TvBrowseFragment2 tvBrowseFragment2, int i) {
        this.kind = i;
        this.owner = tvBrowseFragment2;
    }
}
