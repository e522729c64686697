// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (Material CollapsingTextHelper, internal).
package textlayout;

import android.graphics.Typeface;

public class TextCollapseHelper {
    public Typeface typeface;

    public boolean setTypeface(Typeface typeface) {
        boolean changed = this.typeface != typeface;
        this.typeface = typeface;
        return changed;
    }

    public void recalculate(boolean force) {
    }
}
