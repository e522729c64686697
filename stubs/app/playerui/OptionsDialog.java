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

    public static void applyValue(OptionsDialog view, float speed) {
        if (view.player != null) {
            view.player.setPlaybackSpeed(speed);
        }
    }
}
