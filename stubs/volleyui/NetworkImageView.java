// Stand-in for Volley's NetworkImageView with its private image fields readable under their R8
// letters: d / f / g = default resource id / drawable / bitmap, i / j / o = error resource id /
// drawable / bitmap. The setters record them (app.playlist.PlaylistLoader's image callbacks).
package volleyui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {
    public int d;
    public Drawable f;
    public Bitmap g;
    public int i;
    public Drawable j;
    public Bitmap o;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDefaultImageResId(int id) {
        this.d = id;
        super.setDefaultImageResId(id);
    }

    @Override
    public void setDefaultImageDrawable(Drawable drawable) {
        this.f = drawable;
        super.setDefaultImageDrawable(drawable);
    }

    @Override
    public void setDefaultImageBitmap(Bitmap bitmap) {
        this.g = bitmap;
        super.setDefaultImageBitmap(bitmap);
    }

    @Override
    public void setErrorImageResId(int id) {
        this.i = id;
        super.setErrorImageResId(id);
    }

    @Override
    public void setErrorImageDrawable(Drawable drawable) {
        this.j = drawable;
        super.setErrorImageDrawable(drawable);
    }

    @Override
    public void setErrorImageBitmap(Bitmap bitmap) {
        this.o = bitmap;
        super.setErrorImageBitmap(bitmap);
    }
}
