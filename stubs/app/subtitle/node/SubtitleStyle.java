package app.subtitle.node;

/**
 * Stand-in for media3's TtmlRegion (package-private there): the placement of a TTML region.
 */
public final class SubtitleStyle {
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
