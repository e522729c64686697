/*
 * Feeds one RecyclerView in one of two modes: an hour picker of 24 rows labelled from a list, with
 * a drawable behind the selected row, or a settings list of string labels paired with float
 * values, marking the selected row with a check mark and the selected state. The kind field
 * chooses layout, count and binding, and ClickDispatcher reads selected, data and dialog back from
 * the adapter when a row is clicked. In hour mode the dialog is assigned after construction for
 * clicks to reach it.
 */
package app.adapters;

import com.raldelix.appfabflix.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dialogs.OptionHolder;
import app.playerui.OptionsDialog;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public final int kind;
    /**
     * Row index to mark, with -1 in hour mode meaning none; ClickDispatcher updates it and calls
     * notifyDataSetChanged so every row rebinds.
     */
    public int selected;
    /**
     * Holds a Context in hour mode for the highlight drawable, and in settings mode the float[] of
     * values indexed by the same position as labels.
     */
    public final Object data;
    public final Object labels;
    public Object dialog;

    public OptionsAdapter(Context context, List labels) {
        this.kind = 0;
        this.selected = -1;
        this.data = context;
        this.labels = labels;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Fixed regardless of the labels list, so that list must hold at least 24 entries
                // or get(position) throws.
                return 24;
            default:
                return ((String[]) this.labels).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                TitleHolder titleHolder = (TitleHolder) holder;
                String label = (String) ((List) this.labels).get(position);
                titleHolder.title.setText(label);
                // Kind 0 tells the dialog the hour and then moves the highlight as kind 1 does.
                titleHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, 0));
                titleHolder.title.setBackground(position == this.selected ? ((Context) this.data).getDrawable(R.drawable.selected_hour_background) : null);
                return;
            default:
                OptionHolder optionHolder = (OptionHolder) holder;
                String[] labelArray = (String[]) this.labels;
                if (position < labelArray.length) {
                    optionHolder.title.setText(labelArray[position]);
                }
                View view = optionHolder.checkMark;
                View view2 = optionHolder.itemView;
                if (position == this.selected) {
                    view2.setSelected(true);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view2.setSelected(false);
                    view.setVisibility(View.INVISIBLE);
                }
                view2.setOnClickListener(new ClickDispatcher(this, position, 2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                View optionsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hour_item, parent, false);
                TitleHolder titleHolder = new TitleHolder(optionsView);
                TextView textView = (TextView) optionsView.findViewById(R.id.hour_text);
                titleHolder.title = textView;
                return titleHolder;
            default:
                // Inflates with the dialog's Context rather than the parent's, so settings mode
                // needs a non-null dialog before views are created.
                View optionView = LayoutInflater.from(((OptionsDialog) this.dialog).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
                OptionHolder optionHolder = new OptionHolder(optionView);
                return optionHolder;
        }
    }

    public OptionsAdapter(OptionsDialog optionsDialog, String[] labels, float[] values) {
        this.kind = 1;
        this.dialog = optionsDialog;
        this.labels = labels;
        this.data = values;
    }
}
