// Stand-in for media3's TrackGroup as R8 left it inside media3-ui's TrackSelectionView click body
// (app.dispatch2.ClickHandler default kind): wraps the real TrackGroup; c = its type.
package androidx.media3.common;

public final class q0_2 {
    public final TrackGroup group;
    public final int c;

    public q0_2(TrackGroup group) {
        this.group = group;
        this.c = group.type;
    }
}
