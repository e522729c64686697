package app.subtitle.node;

/**
 * Stand-in for media3's DeleteTextSpan: marks text that a TTML cue drops.
 */
public final class SubtitleSpan {
}
