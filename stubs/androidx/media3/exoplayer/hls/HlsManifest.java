// Stand-in for androidx.media3.exoplayer.hls.HlsManifest (media3-exoplayer-hls 1.4.1), which is not on
// the class path. Only the member the app reads: the media playlist of the current HLS manifest.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

public final class HlsManifest {
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
