/*
 * A RecyclerView adapter that shows each list element as one row of the platform's
 * simple_list_item_1 layout, using String.valueOf of the element as its text.
 */
package linklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The Real-Debrid links list (rd.RealDebridLinksActivity, kind 0): one text row per link.
 */
public final class LinkListAdapter extends RecyclerView.Adapter<LinkListAdapter.Holder> {
    public final int kind;
    /**
     * A raw List, so elements may be of any type; a null element shows as "null" through
     * String.valueOf.
     */
    public final List links;

    public LinkListAdapter(int kind, List links) {
        this.kind = kind;
        this.links = links;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(String.valueOf(this.links.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return this.links == null ? 0 : this.links.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1.
            this.text = itemView.findViewById(android.R.id.text1);
        }
    }
}
