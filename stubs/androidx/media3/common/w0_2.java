// Stand-in for media3's Tracks.Group as R8 left it inside media3-ui's TrackSelectionView click body
// (app.dispatch2.ClickHandler default kind): b = the media track group, c = adaptive supported.
package androidx.media3.common;

public final class w0_2 {
    public final q0_2 b;
    public final boolean c;

    public w0_2(Tracks.Group group) {
        this.b = new q0_2(group.getMediaTrackGroup());
        this.c = group.isAdaptiveSupported();
    }
}
