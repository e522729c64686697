/*
 * Click handler for AboutMovieActivity whose kind picks the action. Kinds 0 and 1 both close the
 * activity. Any other value marks the current AppState selection as a favorite and shows a toast.
 */
package com.raldelix.appfabflix.players;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import app.m3u.query.PlaylistRepository;
import state.AppState;

public final class FavoriteClickListener implements View.OnClickListener
{
    public final AboutMovieActivity activity;
    public final int kind;

    public FavoriteClickListener(AboutMovieActivity aboutMovieActivity, int i) {
        this.kind = i;
        this.activity = aboutMovieActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                String string = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
                AboutMovieActivity aboutMovieActivity = this.activity;
                // Both AppState.selectedItem and selectedEntry must be set; if either is null the
                // click does nothing. The non-short-circuit & does no harm because both sides are
                // plain null comparisons.
                if ((AppState.selectedItem != null) & (AppState.selectedEntry != null)) {
                    AppState.selectedEntry.setMarkedAsFavorite(true);
                    AppState.selectedItem.setMarkedAsFavorite(true);
                    // The entry is flagged first, so the item holds an entry already marked as
                    // favorite when it is handed to PlaylistRepository.
                    AppState.selectedItem.setM3UEntry(AppState.selectedEntry);
                    new PlaylistRepository(App.getInstance(), AppState.selectedItem);
                    Toast makeText = Toast.makeText(aboutMovieActivity, aboutMovieActivity.getResources().getString(R.string.marked_as_fav), Toast.LENGTH_SHORT);
                    ViewGroup viewGroup = (ViewGroup) makeText.getView();
                    // getView can return null, so the text is enlarged to 25 sp only when a view
                    // exists; the toast is shown either way.
                    if (viewGroup != null) {
                        ((TextView) viewGroup.getChildAt(0)).setTextSize(25.0f);
                    }
                    makeText.show();
                    return;
                }
                return;
        }
    }
}
