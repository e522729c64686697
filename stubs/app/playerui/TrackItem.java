// Stand-in for media3-ui TrackSelectionView.TrackInfo (private), the tag of a track row.
package app.playerui;

import androidx.media3.common.w0_2;

public class TrackItem {
    public w0_2 group;
    public int trackIndex;
}
