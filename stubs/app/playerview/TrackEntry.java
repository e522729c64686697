// Stand-in for media3-ui PlayerControlView.TrackInformation (private): one row of a track list,
// as read by dispatch3.ButtonClickHandler kind 4. group = the row's Tracks.Group, group.b = its
// media TrackGroup (getMediaTrackGroup()), group.b.c = that TrackGroup's type.
package app.playerview;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

public class TrackEntry {
    public final Group group;
    public final int trackIndex;
    public final String trackName;

    public TrackEntry(Tracks tracks, int groupIndex, int trackIndex, String trackName) {
        this.group = new Group(tracks.getGroups().get(groupIndex));
        this.trackIndex = trackIndex;
        this.trackName = trackName;
    }

    public static class Group {
        public final MediaGroup b;

        public Group(Tracks.Group group) {
            this.b = new MediaGroup(group.getMediaTrackGroup());
        }
    }

    public static class MediaGroup {
        public final int c;

        public MediaGroup(TrackGroup trackGroup) {
            this.c = trackGroup.type;
        }
    }
}
