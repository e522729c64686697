package uikit;

import android.view.View;

/**
 * Focus look of the Real-Debrid TV shell's top items: kind 6 (search box and middle items) dims
 * an unfocused view, kind 7 (the first and last item) also enlarges the focused one a little.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setAlpha(hasFocus ? 1.0f : 0.7f);
        if (this.kind == 7) {
            float scale = hasFocus ? 1.1f : 1.0f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
