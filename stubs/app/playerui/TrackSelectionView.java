// Stand-in for the private state of media3-ui TrackSelectionView as its click handler uses it
// (dispatch2.ClickHandler default kind): f = disable row, g = default row, o = overrides by track
// group, J = isDisabled, G = allowMultipleOverrides, p = allowAdaptiveSelections,
// j = track groups, a() = updateViewStates.
package app.playerui;

import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackSelectionView {
    public CheckedTextView f;
    public CheckedTextView g;
    public HashMap o = new HashMap();
    public boolean J;
    public boolean G;
    public boolean p;
    public List j = new ArrayList();

    public void a() {
    }
}
