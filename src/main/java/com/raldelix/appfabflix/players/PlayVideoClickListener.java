/*
 * Click handler on AboutMovieActivity that copies the AppState selection into the current entry
 * and item. It then starts ParadoxVideoPlayer with name, link and imdbid extras and closes the
 * activity; both kinds run the same code. The link is the selected entry's URL when there is one,
 * otherwise the constructor's URL, and the name likewise falls back to the activity's movieName.
 */
package com.raldelix.appfabflix.players;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.models.M3UEntry;

import state.AppState;

public final class PlayVideoClickListener implements View.OnClickListener
{
    /**
     * Used only when AppState.selectedEntry is null.
     */
    public final String fallbackUrl;
    public final AboutMovieActivity activity;
    public final int kind;

    public PlayVideoClickListener(AboutMovieActivity aboutMovieActivity, String str, int i) {
        this.kind = i;
        this.activity = aboutMovieActivity;
        this.fallbackUrl = str;
    }

    @Override
    public final void onClick(View view) {
        // The player resumes and saves the playing entry: the selection becomes it.
        AppState.currentEntry = AppState.selectedEntry;
        AppState.currentItem = AppState.selectedItem;
        switch (this.kind) {
            case 0:
                AboutMovieActivity aboutMovieActivity = this.activity;
                Intent intent = new Intent(aboutMovieActivity, ParadoxVideoPlayer.class);
                M3UEntry m3UEntry = AppState.selectedEntry;
                String str = this.fallbackUrl;
                // With no selected entry, the extras carry movieName and fallbackUrl; with one,
                // they carry its name and its getUrl value.
                if (m3UEntry != null) {
                    intent.putExtra("name", m3UEntry.getName());
                    str = AppState.selectedEntry.getUrl();
                } else {
                    intent.putExtra("name", aboutMovieActivity.movieName);
                }
                intent.putExtra("link", str);
                intent.putExtra("imdbid", aboutMovieActivity.imdbId);
                aboutMovieActivity.startActivity(intent);
                // finish runs after startActivity, so pressing back in the player does not return
                // to this screen.
                aboutMovieActivity.finish();
                return;
            default:
                AboutMovieActivity aboutMovieActivity2 = this.activity;
                Intent intent2 = new Intent(aboutMovieActivity2, ParadoxVideoPlayer.class);
                M3UEntry m3UEntry2 = AppState.selectedEntry;
                String str2 = this.fallbackUrl;
                if (m3UEntry2 != null) {
                    intent2.putExtra("name", m3UEntry2.getName());
                    str2 = AppState.selectedEntry.getUrl();
                } else {
                    intent2.putExtra("name", aboutMovieActivity2.movieName);
                }
                intent2.putExtra("link", str2);
                intent2.putExtra("imdbid", aboutMovieActivity2.imdbId);
                aboutMovieActivity2.startActivity(intent2);
                aboutMovieActivity2.finish();
                return;
        }
    }
}
