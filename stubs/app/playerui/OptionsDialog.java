// Stand-in for the private parts of media3-ui PlayerControlView that its PlaybackSpeedAdapter
// uses (app.adapters.OptionsAdapter kind 1, app.adapters.ClickDispatcher default kind):
// alertDialog = settingsWindow, applyValue(view, speed) = setPlaybackSpeed.
package app.playerui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class OptionsDialog extends FrameLayout {
    public PopupWindow alertDialog;
    public Player player;

    public OptionsDialog(Context context) {
        super(context);
    }

    // Members below: the settings menu as app.dispatch2.ClickDispatcher kinds 13-16 use it
    // (handleClick = onClick of the control view's buttons, settingsAdapter.subTexts = the
    // settings rows' sub-labels, displaySettingsWindow = show a sub-menu in alertDialog).
    public SettingsAdapter settingsAdapter = new SettingsAdapter();
    public android.view.View settingsButton;
    public androidx.recyclerview.widget.RecyclerView.Adapter playbackSpeedAdapter;
    public androidx.recyclerview.widget.RecyclerView.Adapter audioTrackAdapter;

    public static void handleClick(OptionsDialog view) {
    }

    public void displaySettingsWindow(androidx.recyclerview.widget.RecyclerView.Adapter adapter, android.view.View anchor) {
    }

    public static class SettingsAdapter {
        public Object subTexts = new String[2];
    }

    public static void applyValue(OptionsDialog view, float speed) {
        if (view.player != null) {
            view.player.setPlaybackSpeed(speed);
        }
    }
}
