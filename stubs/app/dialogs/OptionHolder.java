// Stand-in for media3-ui PlayerControlView.SubSettingViewHolder (private): one row of a settings
// list with its text and check mark. Used by app.adapters.OptionsAdapter kind 1.
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OptionHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View checkMark;

    public OptionHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(androidx.media3.ui.R.id.exo_text);
        checkMark = itemView.findViewById(androidx.media3.ui.R.id.exo_check);
    }
}
