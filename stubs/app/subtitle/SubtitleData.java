package app.subtitle;

import java.util.List;

/**
 * Stand-in for media3's text Subtitle interface under a made-up name (PlaylistStore kind 3 is a
 * TTML subtitle that returns the stand-in app.cue.Cue).
 */
public interface SubtitleData {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
