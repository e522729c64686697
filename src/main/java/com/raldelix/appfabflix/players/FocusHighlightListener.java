package com.raldelix.appfabflix.players;

import android.view.View;

import com.raldelix.appfabflix.R;

/**
 * Shows which field, button or row of a dialog or list has the remote's focus: the selector
 * background while focused, none otherwise. One class for several screens, picked by kind (0 and 1
 * category and channel pickers, 3 EPG fragment, 4 and 6 TV live fragment, 5 and 10 its channel menus, 7 and 8 the playlist-entry
 * dialogs, 9 entry options, 11 episode rows, 12 EPG screen).
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusHighlightListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setBackgroundResource(hasFocus ? R.drawable.item_selector_bg : 0);
    }
}
