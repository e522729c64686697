package app.options;

import android.view.View;
import android.widget.Toast;

/**
 * The player-settings rows that have no screen of their own (SettingsActivity, kind 1): a tap only
 * tells that the option is not available in this version.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;

    public OptionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(view.getContext(), "Not available yet", Toast.LENGTH_SHORT).show();
    }
}
