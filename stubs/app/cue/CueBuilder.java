package app.cue;

/**
 * Stand-in for media3's Cue.Builder (its fields are private there): the text and placement of a
 * cue being built.
 */
public final class CueBuilder {
    public Object text;
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        return new Cue((CharSequence) text, null, null, null, line, lineType, lineAnchor, position,
                Integer.MIN_VALUE, textSizeType, textSize, size, -3.4028235E38F, false, -16777216,
                verticalType, 0.0f);
    }
}
