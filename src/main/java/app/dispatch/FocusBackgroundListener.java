/*
 * Changes a view's background as it gains or loses focus, with the look picked by the style code
 * given at construction. Codes 1 to 3 and 10 to 14 paint one of two fixed colours, code 9 sets the
 * focused_background drawable, and codes 15 and 16 do nothing. Every other code, including values
 * outside 0 to 28, sets the item_selector_bg drawable. In the drawable styles, losing focus passes
 * resource 0, which removes the background rather than restoring an earlier one.
 */
package app.dispatch;

import android.graphics.Color;
import android.view.View;

import com.raldelix.appfabflix.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. It is fixed per instance, so each listener gives a
     * single look.
     */
    public final int style;

    public FocusBackgroundListener(int style){
        this.style = style;
    }

    private void applyFocusBackground(View view, boolean hasFocus) {
        view.setBackgroundResource(hasFocus ? R.drawable.item_selector_bg : 0);
    }

    private void applyFocusTint(View view, boolean hasFocus) {
        // parseColor runs on every focus change. Both strings are fixed, valid hex colours, so it
        // does not throw here.
        view.setBackgroundColor(Color.parseColor(hasFocus ? "#FF9800" : "#DDDDDD"));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (style) {
            case 0:
                applyFocusBackground(v, hasFocus);
                break;
            case 4:
                applyFocusBackground(v, hasFocus);
                break;
            case 5:
                applyFocusBackground(v, hasFocus);
                break;
            case 6:
                applyFocusBackground(v, hasFocus);
                break;
            case 7:
                applyFocusBackground(v, hasFocus);
                break;
            case 8:
                applyFocusBackground(v, hasFocus);
                break;
            case 9:
                v.setBackgroundResource(hasFocus ? R.drawable.focused_background : 0);
                break;
            case 10:
                applyFocusTint(v, hasFocus);
                break;
            case 11:
                applyFocusTint(v, hasFocus);
                break;
            case 12:
                applyFocusTint(v, hasFocus);
                break;
            case 13:
                applyFocusTint(v, hasFocus);
                break;
            case 14:
                applyFocusTint(v, hasFocus);
                break;
            case 1:
                applyFocusTint(v, hasFocus);
                break;
            case 2:
                applyFocusTint(v, hasFocus);
                break;
            case 3:
                applyFocusTint(v, hasFocus);
                break;
            case 15:
                // Styles 15 and 16 leave the background untouched on both focus gain and loss.
                break;
            case 16:
                break;

            case 17:
                applyFocusBackground(v, hasFocus);
                break;
            // Although default sits among the cases, it runs only when no case matches, as in any
            // switch.
            default:
                applyFocusBackground(v, hasFocus);
                break;
            case 18:
                applyFocusBackground(v, hasFocus);
                break;
            case 19:
                applyFocusBackground(v, hasFocus);
                break;
            case 20:
                applyFocusBackground(v, hasFocus);
                break;
            case 21:
                applyFocusBackground(v, hasFocus);
                break;
            case 22:
                applyFocusBackground(v, hasFocus);
                break;
            case 23:
                applyFocusBackground(v, hasFocus);
                break;
            case 24:
                applyFocusBackground(v, hasFocus);
                break;
            case 25:
                applyFocusBackground(v, hasFocus);
                break;
            case 26:
                applyFocusBackground(v, hasFocus);
                break;
            case 27:
                applyFocusBackground(v, hasFocus);
                break;
            case 28:
                applyFocusBackground(v, hasFocus);
                break;
        }
    }
}
