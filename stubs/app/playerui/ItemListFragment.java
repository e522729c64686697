// Stand-in for media3-ui PlayerControlView's Audio/TextTrackSelectionAdapter (private inner
// classes): controls = the outer PlayerControlView. Used by app.dispatch2.ClickDispatcher kinds
// 14 and 16.
package app.playerui;

public class ItemListFragment {
    public OptionsDialog controls;
}
