// Stand-in for Volley's ImageLoader.ImageContainer under the made-up name http.LoadedImage: bitmap =
// the loaded bitmap (app.playlist.PlaylistLoader.displayBitmap).
package http;

import android.graphics.Bitmap;

public class LoadedImage {
    public Bitmap bitmap;

    public LoadedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
