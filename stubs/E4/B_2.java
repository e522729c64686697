// Stand-in for Picasso's Request under its R8 name, with the fields imaging's RequestHandler copies
// read: c = uri, q = config, p = purgeable, j = centerInside; a() = hasSize (the Request's
// targetWidth/targetHeight are set).
package E4;

import android.graphics.Bitmap;
import android.net.Uri;

public class B_2 {
    public Uri c;
    public Bitmap.Config q;
    public boolean p;
    public boolean j;
    public int targetWidth;
    public int targetHeight;

    public boolean a() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
