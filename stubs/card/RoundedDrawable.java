// Stand-in for androidx.cardview.widget.RoundRectDrawable (package-private): the card background
// whose padding and insets app.net.Dispatcher.updateElevation reads and sets.
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends Drawable {
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public float radius;

    public void updateBounds(Rect bounds) {
        invalidateSelf();
    }

    /**
     * Draws nothing here, unlike androidx's RoundRectDrawable, which paints the rounded rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
