/*
 * Click handler for the EPG screen; its index picks one of three actions. Index 0 dismisses the
 * activity's alert dialog, 1 collapses the full-screen player back to the preview, and any other
 * index expands the preview to full screen. Collapse and expand move the one player between
 * fullPlayerView and previewPlayerView, and set previewExpanded to match the view that holds it.
 */
package app.brilabex;

import android.view.View;

import app.playlist.PlaylistLoader;

import com.raldelix.appfabflix.epg.EpgActivity;

public final class EpgClickListener implements View.OnClickListener {
    public final int index;
    public final EpgActivity activity;

    public EpgClickListener(EpgActivity activity, int i5) {
        this.index = i5;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EpgActivity epgActivity = this.activity;
        switch (this.index) {
            case 0:
                PlaylistLoader playlistLoader = EpgActivity.reloadLock;
                epgActivity.getClass();
                try {
                    // Any exception from dismiss is swallowed, so this click never propagates it.
                    epgActivity.alertDialog.dismiss();
                } catch (Exception unused) {
                }
                return;
            case 1:
                epgActivity.fullPlayerView.setVisibility(View.GONE);
                epgActivity.setContentVisible(true);
                // The player is detached from the full view before it is attached to the preview,
                // so at no point do both views hold it.
                epgActivity.fullPlayerView.setPlayer(null);
                epgActivity.previewPlayerView.setPlayer(epgActivity.player);
                epgActivity.previewExpanded = false;
                return;
            default:
                epgActivity.previewExpanded = true;
                epgActivity.fullPlayerView.setVisibility(View.VISIBLE);
                epgActivity.fullPlayerView.setPlayer(epgActivity.player);
                epgActivity.previewPlayerView.setPlayer(null);
                epgActivity.setContentVisible(false);
                return;
        }
    }
}
