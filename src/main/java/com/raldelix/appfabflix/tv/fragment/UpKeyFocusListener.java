package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.R;
import android.view.KeyEvent;
import android.view.View;

/**
 * Moves focus to a fixed view of the host activity when the D-pad UP key is pressed.
 */
public final class UpKeyFocusListener implements View.OnKeyListener {

    public final MovieLookupFragment fragment;

    public UpKeyFocusListener(MovieLookupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        MovieLookupFragment fragment2 = fragment;
        // Only the key-down of D-pad UP is consumed, and only if the target view exists. Otherwise
        // normal focus handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            View controlsBar = fragment2.getActivity().findViewById(R.id.navigation_bar);
            if (controlsBar != null) {
                controlsBar.requestFocus();
                return true;
            }
        }
        return false;
    }
}
