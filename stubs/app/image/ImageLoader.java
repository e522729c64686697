// Stand-in for Picasso under the made-up name app.image.ImageLoader: getInstance() = Picasso.get().
package app.image;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static Picasso getInstance() {
        return Picasso.get();
    }
}
