// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist (media3-exoplayer-hls 1.4.1),
// which is not on the class path. Only the members the app reads: the list of media segments.
package androidx.media3.exoplayer.hls.playlist;

import java.util.List;

public final class HlsMediaPlaylist {
    public final List<Segment> segments;

    public HlsMediaPlaylist(List<Segment> segments) {
        this.segments = segments;
    }

    /** One media segment of the playlist. */
    public static final class Segment {
    }
}
