// Stand-in for media3's TrackSelectionOverride as R8 left it inside media3-ui's TrackSelectionView
// click body (app.dispatch2.ClickHandler default kind): a = the track group, b = the track indices.
package androidx.media3.common;

import java.util.List;

public final class r0_2 {
    public final q0_2 a;
    public final List<Integer> b;

    public r0_2(q0_2 group, List<Integer> trackIndices) {
        this.a = group;
        this.b = trackIndices;
    }

    public TrackSelectionOverride toOverride() {
        return new TrackSelectionOverride(a.group, b);
    }
}
