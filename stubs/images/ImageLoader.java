// Stand-in for Picasso under the made-up name images.ImageLoader (ActivityAllMoviesOld; the same
// thing as app.image.ImageLoader.getInstance()): get() = Picasso.get().
package images;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static Picasso get() {
        return Picasso.get();
    }
}
