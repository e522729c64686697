// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (Material CollapsingTextHelper's font callback).
package fonts;

import android.graphics.Typeface;

public interface FontApplier {
    void onFontApplied(Typeface typeface);
}
