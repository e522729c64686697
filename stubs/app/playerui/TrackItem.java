// Stand-in for media3-ui TrackSelectionView.TrackInfo (private), the tag of a track row.
package app.playerui;

import androidx.media3.common.Tracks;

public class TrackItem {
    public Tracks.Group group;
    public int trackIndex;
}
