// Stand-in for media3-ui PlayerControlView.TrackSelectionAdapter (private), as used by
// dispatch3.ButtonClickHandler kind 4: controlView.settingsWindow = the control view's settings
// PopupWindow; onTrackSelected(name) = onTrackSelection(subtext), which shows the chosen track's
// name in the settings list (kept here as the last chosen name).
package app.playerview;

import android.widget.PopupWindow;

public class TrackListAdapter {
    public ControlView controlView;
    public String selectedTrackName;

    public void onTrackSelected(String trackName) {
        this.selectedTrackName = trackName;
    }

    public static class ControlView {
        public PopupWindow settingsWindow;
    }
}
