package app.media;

/**
 * A card of the TV home's demo rows: a title and the address of its image.
 */
public final class MediaItem {
    public final String title;
    public final String imageUrl;

    public MediaItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
