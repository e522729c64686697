// Stand-in for media3-ui PlayerControlView.SettingViewHolder (private): owner = the outer
// PlayerControlView, getItemPosition() = getBindingAdapterPosition(). Used by
// app.dispatch2.ClickDispatcher kind 15.
package app.playerui;

public class SettingsItemHolder {
    public OptionsDialog owner;
    public int position;

    public int getItemPosition() {
        return position;
    }
}
